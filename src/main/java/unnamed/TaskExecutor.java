/*
 * Executor whose behaviour depends on which constructor built it. Modes 0 and 1 queue tasks and
 * run them one at a time through a delegate; mode 2 forwards directly and handles rejection. The
 * four untyped fields change meaning by mode: in mode 2, lock holds the target executor, tasks a
 * readiness holder, delegate a disposable holder and active an error callback.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {
    public final int mode;
    public Object active;
    public final Object delegate;
    public final Object lock;
    public final Object tasks;

    public TaskExecutor(Executor executor, ReadinessHolder readiness, DelegatingHolder holder, ErrorCallback errorCallback) {
        this.mode = 2;
        this.lock = executor;
        this.tasks = readiness;
        this.delegate = holder;
        this.active = errorCallback;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                // Tasks are wrapped before they are queued. active stays non-null until
                // scheduleNext finds the queue empty, so a task is handed on immediately only when
                // none is in flight.
                synchronized (this.lock) {
                    ((ArrayDeque) this.tasks).add(new TaskRunnable(this, 2, runnable));
                    if (((Runnable) this.active) == null) {
                        scheduleNext();
                    }
                }
                return;
            case 1:
                synchronized (this.lock) {
                    ((ArrayDeque) this.tasks).add(new SwitchRunnable(this, 9, runnable));
                    if (((Runnable) this.active) == null) {
                        scheduleNext();
                    }
                }
                return;
            default:
                Executor executor = (Executor) this.lock;
                try {
                    executor.execute(runnable);
                    return;
                } catch (RuntimeException e) {
                    if (((ReadinessCheck) ((ReadinessHolder) this.tasks).check).isReady()) {
                        ((DelegatingHolder) this.delegate).dispose();
                    } else {
                        ((ErrorCallback) this.active).onError(e);
                    }
                    throw e;
                }
        }
    }

    /**
     * Polls the next task into active and hands it to delegate; an empty queue leaves active null,
     * so the next execute restarts the chain. Mode 0 locks here, and re-entering from execute does
     * not deadlock because Java monitors are reentrant. The default branch takes no lock; in mode
     * 1, execute calls it while already holding lock.
     */
    public final void scheduleNext() {
        switch (this.mode) {
            case 0:
                synchronized (this.lock) {
                    Runnable runnable = (Runnable) ((ArrayDeque) this.tasks).poll();
                    this.active = runnable;
                    if (runnable != null) {
                        ((BackgroundExecutor) this.delegate).execute(runnable);
                    }
                }
                return;
            default:
                Runnable next = (Runnable) ((ArrayDeque) this.tasks).poll();
                this.active = next;
                if (next != null) {
                    ((Executor) this.delegate).execute(next);
                }
                return;
        }
    }

    public TaskExecutor(BackgroundExecutor executor) {
        this.mode = 0;
        this.lock = new Object();
        this.tasks = new ArrayDeque();
        this.delegate = executor;
    }

    public TaskExecutor(Executor executor) {
        this.mode = 1;
        this.delegate = executor;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }
}
