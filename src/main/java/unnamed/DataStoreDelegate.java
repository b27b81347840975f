/*
 * Property delegate that builds one store per delegate instance, the first time it is read with a
 * Context, and returns that same store on later reads. The store is built from the application
 * context, with migrations produced from that context plus the given corruption handler and scope.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class DataStoreDelegate implements PropertyDelegate {
    public final String name;
    public final CorruptionHandler corruptionHandler;
    public final Transformer produceMigrations;
    public final Provider2 scope;
    public final Object lock;
    /**
     * Volatile so the unlocked read in getValue sees a fully built store; it is written only while
     * holding lock.
     */
    public volatile StoreWrapper instance;

    public DataStoreDelegate(String str, CorruptionHandler corruptionHandler, Transformer transformer, Provider2 provider2) {
        this.name = str;
        this.corruptionHandler = corruptionHandler;
        this.produceMigrations = transformer;
        this.scope = provider2;
        this.lock = new Object();
    }

    @Override
    public final Object getValue(Object obj, PropertyRef property) {
        StoreWrapper storeWrapper;
        Context context = (Context) obj;
        StoreWrapper current = this.instance;
        if (current == null) {
            // Double-checked: the second null check under the lock stops two threads that both saw
            // null from each building a store.
            synchronized (this.lock) {
                if (this.instance == null) {
                    // The application context, not the context passed in, is what the migrations
                    // and the store receive.
                    Context context2 = context.getApplicationContext();
                    Transformer transformer = this.produceMigrations;
                    List listInvoke = (List) transformer.invoke(context2);
                    Provider2 provider2 = this.scope;
                    DispatchingFunction dispatchingFunction = new DispatchingFunction(context2, 26, this);
                    this.instance = new StoreWrapper(new FileSaveWorker(new ProducerAdapter(dispatchingFunction, 4), ListUtils.listOf(new SwitchingSuspendLambda(listInvoke, null, 5)), this.corruptionHandler, provider2), 1);
                }
                storeWrapper = this.instance;
            }
            return storeWrapper;
        }
        return current;
    }
}
