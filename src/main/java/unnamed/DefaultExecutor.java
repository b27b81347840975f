/*
 * Runs tasks through one of three back-ends chosen by kind: an ExecutorService for 0, a
 * HandlerHolder's handler for 1, or a DispatcherHolder's dispatcher for any other value.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DefaultExecutor implements Executor {
    public static volatile DefaultExecutor sharedInstance;
    public final int kind;
    public final Object target;

    /**
     * kind and target must match: execute casts target according to kind, so a mismatched pair
     * throws ClassCastException on the first task.
     */
    public DefaultExecutor(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public DefaultExecutor() {
        this.kind = 0;
        // The no-arg form uses its own fixed pool of two threads built by a NamedThreadFactory.
        this.target = Executors.newFixedThreadPool(2, new NamedThreadFactory(2));
    }

    @Override
    public final void execute(Runnable runnable) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((ExecutorService) obj).execute(runnable);
                return;
            case 1:
                ((HandlerHolder) obj).handler.post(runnable);
                return;
            default:
                ((DispatcherHolder) obj).getDispatcher().post(runnable);
                return;
        }
    }
}
