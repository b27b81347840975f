package unnamed;

import java.util.concurrent.Executor;

/**
 * Pairs a Runnable with an Executor; neither reference is checked for null.
 */
public final class RunnableExecutorPair {
    public final Executor executor;
    public final Runnable runnable;

    public RunnableExecutorPair(Runnable runnable, Executor executor) {
        this.executor = executor;
        this.runnable = runnable;
    }
}
