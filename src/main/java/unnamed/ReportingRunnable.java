/*
 * Base for tasks that record wall-clock and elapsed start times when built. run calls onFallback
 * at once when host.g is set; otherwise it calls doWork and, on an Exception, reports it through
 * host.e and then calls onFallback.
 */
package unnamed;

import android.os.SystemClock;

public abstract class ReportingRunnable implements Runnable {
   public final p9a host;
   public final boolean reportOnFailure;
   public final long startElapsedMillis;
   public final long startWallClockMillis;

   public ReportingRunnable(p9a host, boolean reportOnFailure) {
      this.host = host;
      host.b.getClass();
      this.startWallClockMillis = System.currentTimeMillis();
      host.b.getClass();
      this.startElapsedMillis = SystemClock.elapsedRealtime();
      this.reportOnFailure = reportOnFailure;
   }

   public abstract void doWork();

   public void onFallback() {
   }

   @Override
   public final void run() {
      if (this.host.g) {
         this.onFallback();
      } else {
         try {
            this.doWork();
         } catch (Exception e) {
            this.host.e(e, false, this.reportOnFailure);
            this.onFallback();
         }

      }
   }
}
