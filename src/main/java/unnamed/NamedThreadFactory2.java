/*
 * Creates named threads in one of two modes, chosen by the constructor. Mode 0 takes a fresh
 * default factory for each thread, wraps the task in WrappedRunnable, and appends the next counter
 * value to the prefix. Mode 1 wraps the task in TaskRunnable, creates the thread through the
 * stored default factory, and gives every thread the bare prefix as its name.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final int mode;
    // AtomicLong counter in mode 0, wrapped ThreadFactory otherwise.
    public final Object delegate;
    public final String namePrefix;

    public NamedThreadFactory2(String prefix, AtomicLong delegate) {
        mode = 0;
        namePrefix = prefix;
        this.delegate = delegate;
    }
    public NamedThreadFactory2(String prefix) {
        mode = 1;
        this.delegate = Executors.defaultThreadFactory();
        namePrefix = prefix;
    }

    @Override
    public Thread newThread(Runnable task) {
        switch (mode) {
            case 0: {
                Thread thread = Executors
                    .defaultThreadFactory()
                    .newThread(new WrappedRunnable(task));
                // getAndIncrement makes names unique among factories that share the counter. With
                // prefix "io-" and the counter at 0, threads are named "io-0", "io-1", and so on.
                thread.setName(namePrefix + ((AtomicLong) delegate).getAndIncrement());
                return thread;
            }
            default: {
                Thread thread = ((ThreadFactory) delegate).newThread(new TaskRunnable(task, 3));
                thread.setName(namePrefix);
                return thread;
            }
        }
    }
}
