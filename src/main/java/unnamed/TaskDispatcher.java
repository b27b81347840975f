/*
 * Tracks active users in one long, counting non-daemon users in the low 32 bits and daemon users
 * in the high bits. Work runs on the caller's thread by taking tasks one at a time from a lazily
 * created queue. Subclasses supply the timing and shutdown behaviour.
 */
package unnamed;

public abstract class TaskDispatcher extends CoroutineDispatcher4 {
    public long activeCount;
    public boolean shuttingDown;

    public BackStack queue; // list of enqueued tasks

    public static final int INITIAL = 0;

    public final void incrementCount(boolean daemon) {
        // 0x100000000L is 2^32, so one daemon increment adds to the high half only.
        activeCount += daemon ? 0x100000000L : 1L;
        if (!daemon) shuttingDown = true;
    }

    public final void decrementCount(boolean daemon) {
        activeCount -= daemon ? 0x100000000L : 1L;
        // shutdown runs once the count drops to zero or below, but only after a non-daemon
        // increment has set the flag.
        if (activeCount <= 0 && shuttingDown) shutdown();
    }

    public final void enqueue(TaskRunnable2 task) {
        if (queue == null) queue = new BackStack();
        queue.addLast(task);
    }

    @Override
    public final CoroutineDispatcher4 limitParallelism(int limit) {
        ParallelismCheck.check(limit);
        return this;
    }

    public final boolean runNextTask() {
        if (queue != null) {
            // Returns false when the queue was never created or is empty. Otherwise it runs the
            // head task synchronously.
            TaskRunnable2 runnable = queue.isEmpty() ? null : (TaskRunnable2) queue.removeFirst();
            if (runnable != null) {
                runnable.run();

                return true;
            }
        }
        return false;
    }

    public abstract long computeNextTime();

    public abstract void shutdown();


}
