/*
 * Background thread, started by its own constructor, that waits up to timeoutMillis for ready to
 * reach zero and calls onTimeout on the callback if it does not.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutWatchdog extends Thread {
  public final CountDownLatch ready;
  public final long timeoutMillis;
  public final WeakReference owner;
  public boolean fired;

  public TimeoutWatchdog(WatchdogCallback callback, long j) {
    // A weak reference lets the callback be collected; if it is gone, no timeout is reported and
    // fired stays false.
    this.owner = new WeakReference(callback);
    this.timeoutMillis = j;
    this.ready = new CountDownLatch(1);
    this.fired = false;
    start();
  }

  @Override
  public final void run() {
    try {
      if (!this.ready.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
        WatchdogCallback callback = (WatchdogCallback) this.owner.get();
        if (callback != null) {
          callback.onTimeout();
          this.fired = true;
        }
      }
    } catch (InterruptedException e) {
      // Interruption is treated the same as a timeout.
      WatchdogCallback callback = (WatchdogCallback) this.owner.get();
      if (callback != null) {
        callback.onTimeout();
        this.fired = true;
      }
    }
  }
}
