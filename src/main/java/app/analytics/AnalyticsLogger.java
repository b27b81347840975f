/*
 * Routes breadcrumbs and analytics exceptions to one sink. That sink is the primary one (a logcat
 * sink in debug, an in-memory buffer otherwise) unless buffering is off, debug is off and a
 * secondary sink has been set. For FIPS-related issues it first keeps a stored failure flag in
 * shared preferences in step with failure and success events. Afterwards it may append a text line
 * to an error listener's log.
 */
package app.analytics;

import app.analytics2.LoggingAnalyticsEmitter;
import analytics.errors.DevAnalyticsException;
import analytics.errors.FipsIssues;
import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;

import android.content.SharedPreferences;

public final class AnalyticsLogger implements Analytics {
  public final SharedPreferences prefs;
  public final boolean debug;
  public BufferingSink primary;
  public AnalyticsSink secondary;
  /**
   * Starts true in the constructor, so every call goes to the primary sink until a caller clears
   * it and sets the secondary sink.
   */
  public boolean bufferEnabled;
  public DebugAnalyticsLogger errorListener;

  public AnalyticsLogger(SharedPreferences prefs, boolean debug) {
    this.prefs = prefs;
    this.debug = debug;
    primary = debug ? new LogcatSink() : new EventBuffer();
    bufferEnabled = true;
  }

  public void leaveBreadcrumb(String breadcrumb) {
    AnalyticsSink sink;
    // The secondary sink is only used when buffering is off, not in debug, and it has been set.
    if (bufferEnabled || debug || (sink = secondary) == null) {
      sink = primary;
    }
    sink.recordBreadcrumb(breadcrumb);
  }

  public void logIssue(DevAnalyticsException exception) {
    sinkEvent:
    {
      if (FipsIssues.FIPS_ISSUES.contains(exception.issue)) {
        // A flag that was never written reads as false.
        boolean hasFipsFailed = prefs.getBoolean("has_previously_failed_fips_instantiation", false);
        // Jumping out of the labelled block skips the sink but still reaches the listener code
        // after it.
        if (FipsIssues.FIPS_ISSUES.contains(exception.issue)
            && exception.issue == DevAnalyticsIssue.FIPS_SUCCESS_AFTER_FAIL
            && !hasFipsFailed) {
          // A success after a failure is not passed to the sink when no failure was stored.
          break sinkEvent;
        }
        if (FipsIssues.FIPS_ISSUES.contains(exception.issue)
            && exception.issue == DevAnalyticsIssue.NETWORKING_NOT_INSTANTIATED_IN_FIPS_MODE) {
          // Remember that FIPS instantiation failed.
          if (!hasFipsFailed) {
            // Written only when not already stored, which avoids a redundant write.
            prefs.edit().putBoolean("has_previously_failed_fips_instantiation", true).apply();
          }
        } else if (FipsIssues.FIPS_ISSUES.contains(exception.issue)
            && exception.issue == DevAnalyticsIssue.FIPS_SUCCESS_AFTER_FAIL
            && hasFipsFailed) {
          // Clear the stored failure once FIPS instantiation succeeds.
          prefs.edit().remove("has_previously_failed_fips_instantiation").apply();
        }
      }
      AnalyticsSink sink;
      // Same choice of sink as leaveBreadcrumb.
      if (bufferEnabled || debug || (sink = secondary) == null) {
        sink = primary;
      }
      sink.recordEvent(exception);
    }
    // Runs on every call, including events that skipped the sink.
    DebugAnalyticsLogger errorListener = this.errorListener;
    if (errorListener != null) {
      // The cast throws ClassCastException for any other listener implementation.
      LoggingAnalyticsEmitter transferAppVitalsEmitter = (LoggingAnalyticsEmitter) errorListener;
      if (transferAppVitalsEmitter.enabled) {
        transferAppVitalsEmitter.logStore.appendLog(
            "Exception: "
                + exception.issue
                + " Cause: "
                + exception.getCause()
                + " Metadata: "
                + exception.nonPiiMetadata);
      }
    }
  }
}
