package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;

public final class TaskRunnable implements Runnable {
  public final Runnable task;
  public final int mode;
  public final Object owner;

  public TaskRunnable(final Runnable task, final int mode) {
    this.owner = null;
    this.mode = mode;
    this.task = task;
  }

  public TaskRunnable(final Object owner, final int mode, final Runnable task) {
    this.owner = owner;
    this.mode = mode;
    this.task = task;
  }

  @Override
  public final void run() {
    // Mode 0 logs failures, 2 then hands the owner's queue its next task, 3 resets the thread
    // priority, 4 runs tasks in sequence, and any other value starts with a fresh queue.
    switch (mode) {
      case 0:
        try {
          task.run();
        } catch (final Exception e) {
          LogUtil.error("Executor", "Background execution failure.", e);
        }
        break;
      case 1:
        task.run();
        break;
      case 2:
        try {
          task.run();
        } finally {
          ((TaskExecutor) owner).scheduleNext();
        }
        break;
      case 3:
        // 0 is the default priority and applies to the current thread before the task runs.
        android.os.Process.setThreadPriority(0);
        task.run();
        break;
      case 4:
        final Deque<Runnable> queue = (Deque<Runnable>) SequentialQueue.QUEUE.get();
        // Mode 4 needs a queue to have been set beforehand, as the default mode does.
        Checks.checkNotNull(queue);
        final Deque<Runnable> mQueue = queue;
        mQueue.add(task);
        // A task already running on this thread drains the queue, including this one.
        if (mQueue.size() > 1) {
          return;
        }
        Runnable next = task;
        do {
          next.run();
          // The task is removed only after it runs, so the queue stays non-empty meanwhile. A task
          // that throws stays at the head.
          mQueue.removeFirst();
          next = mQueue.peekFirst();
        } while (next != null);
        break;
      default:
        SequentialQueue.QUEUE.set(new ArrayDeque<Runnable>());
        task.run();
    }
    return;
  }

  @Override
  public String toString() {
    return switch (mode) {
      case 1 -> task.toString();
      default -> super.toString();
    };
  }
}
