/*
 * Builds a new service object on each get call, with the kind picking which one. Kind 0 makes a
 * ContextKeyService from a context and a key store. Any other kind makes an EventStore from a
 * fresh recorder and queue, the app instance, the default generator and the second provider, which
 * is passed on without being resolved.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactories implements InstanceProvider {
    public final LazyRef contextProvider;
    public final LazyRef keyProvider;
    public final int kind;

    public ServiceFactories(LazyRef contextProvider, LazyRef keyProvider, int kind) {
        this.kind = kind;
        this.contextProvider = contextProvider;
        this.keyProvider = keyProvider;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        LazyRef contextProvider = this.contextProvider;

        switch (kind) {
            case 0:
                // The context is read straight from the provider's value field, while the key
                // store goes through get.
                Context context = (Context) ((ValueProvider) contextProvider).value;
                KeyStoreHolder keyStore = (KeyStoreHolder) ((ValueProvider) this.keyProvider).get();

                return new ContextKeyService(context, keyStore);
            default:
                // Each call creates a new recorder and queue, so stores from separate calls share
                // neither.
                EventRecorder eventRecorder = new EventRecorder(3);
                EventQueue eventQueue = new EventQueue(2);
                LazyRef appProvider = contextProvider;
                AppInstance app = (AppInstance) appProvider.get();
                GeneratorService generatorService = GeneratorService.DEFAULT;
                LazyRef uuidFactory = this.keyProvider;

                // keyProvider is handed over as a lazy reference, so it is resolved only when the
                // store uses it.
                return new EventStore(eventRecorder, eventQueue, generatorService, app, uuidFactory);
        }
    }
}
