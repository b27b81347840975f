/*
 * Executor backed by a single-thread pool with an unbounded queue. The pool can be resized to the
 * number of distinct entries in an lv0's f collection, and it is replaced with a fresh pool if it
 * has been shut down. The lock keeps the pool swap from racing concurrent execute calls.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ReconfigurableExecutor implements Executor {
    public static final mz0 DEFAULT_FACTORY = new mz0(0);
    public final Object lock = new Object();
    public ThreadPoolExecutor executor;

    public ReconfigurableExecutor() {
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
        mz0 factory = DEFAULT_FACTORY;
        // With an unbounded queue, ThreadPoolExecutor never grows past its core size, so the core
        // size is what actually limits the threads.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, queue, factory);
        executor.setRejectedExecutionHandler(new lz0());
        this.executor = executor;
    }

    public final void updatePoolSize(lv0 token) {
        ThreadPoolExecutor executor;
        synchronized (lock) {
            if (this.executor.isShutdown()) {
                LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
                mz0 factory = DEFAULT_FACTORY;
                ThreadPoolExecutor newExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, queue, factory);
                newExecutor.setRejectedExecutionHandler(new lz0());
                this.executor = newExecutor;
            }
            executor = this.executor;
        }
        // Duplicates are dropped and the floor is 1: an f holding [x, x, y] gives 2, and an empty
        // f gives 1.
        int iMax = Math.max(1, new LinkedHashSet(token.f).size());
        // Core is lowered first when shrinking, and maximum is set before core, so core never exceeds maximum.
        if (iMax < executor.getCorePoolSize()) {
            executor.setCorePoolSize(iMax);
        }
        executor.setMaximumPoolSize(iMax);
        executor.setCorePoolSize(iMax);
    }

    @Override
    public final void execute(Runnable runnable) {
        synchronized (lock) {
            executor.execute(runnable);
        }
    }
}
