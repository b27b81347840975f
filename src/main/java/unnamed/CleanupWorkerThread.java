/*
 * Runs as a background helper whose run method branches on a kind fixed by the constructor. Kind 0
 * is a daemon thread that polls a ReferenceQueue in a low-priority loop and posts any failure to a
 * Handler. Kind 1 carries a callback guarded by an AtomicBoolean.
 */
package unnamed;

import android.os.Handler;

import java.lang.ref.ReferenceQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs one of two jobs, chosen by {@code kind}: draining a reference queue (kind 0) or a one-shot
 * shutdown hook (kind 1).
 */
public final class CleanupWorkerThread extends Thread {
  public final int kind;
  public final Object target;
  public final Object payload;

  public CleanupWorkerThread(ReferenceQueue referenceQueue, Handler handler) {
    this.kind = 0;
    this.target = referenceQueue;
    this.payload = handler;
    // As a daemon, the endless polling loop does not keep the process alive.
    setDaemon(true);
    setName("Picasso-refQueue");
  }

  public CleanupWorkerThread(NoArgCallback callback) {
    super("KtorShutdownHook");
    this.kind = 1;
    this.target = callback;
    // The flag starts true so that the first run can claim the callback.
    this.payload = new AtomicBoolean(true);
  }

  @Override
  public final void run() {
    int kind = this.kind;
    Object target = this.target;
    Object payload = this.payload;
    switch (kind) {
      case 0:
        Handler handler = (Handler) payload;
        // 10 is Android's background thread priority.
        android.os.Process.setThreadPriority(10);
        try {
          while (true) {
            // remove waits up to 1000 ms and returns null on timeout, after which the loop
            // continues.
            BaseWeakReference baseWeakReference = (BaseWeakReference) ((ReferenceQueue) target).remove(1000L);
            handler.obtainMessage().recycle();
          }
        } catch (InterruptedException e) {
        } catch (Exception e) {
          handler.post(new IndexedRunnable(e, 22));
        }
        return;
      default:
        // The callback runs at most once.
        if (((AtomicBoolean) payload).compareAndSet(true, false)) {
          ((NoArgCallback) target).invoke();
        }
        return;
    }
  }
}
