/*
 * Background thread, started by its own constructor, that waits up to timeoutMillis on a one-shot
 * latch. If the latch is not released in time, or the wait is interrupted, it calls onTimeout on
 * the listener and sets timedOut.
 */
package app.timer;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class Watchdog extends Thread {
  /**
   * Held weakly, so a collected listener gets no callback and timedOut stays false.
   */
  public final WeakReference<TimeoutListener> targetRef;
  public final long timeoutMillis;
  public final CountDownLatch doneSignal;
  public boolean timedOut;

  public Watchdog(TimeoutListener target, long timeout) {
    this.targetRef = new WeakReference<>(target);
    this.timeoutMillis = timeout;
    this.doneSignal = new CountDownLatch(1);
    this.timedOut = false;
    start();
  }

  @Override
  public void run() {
    try {
      if (!doneSignal.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
        TimeoutListener target = targetRef.get();
        if (target != null) {
          target.onTimeout();
          timedOut = true;
        }
      }
    } catch (InterruptedException e) {
      TimeoutListener target = targetRef.get();
      if (target != null) {
        target.onTimeout();
        timedOut = true;
      }
    }
  }
}
