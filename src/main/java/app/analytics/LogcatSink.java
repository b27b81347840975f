package app.analytics;

import analytics.errors.DevAnalyticsException;

import timber.log.Timber;

/**
 * The sink of debug builds: writes breadcrumbs and issues straight to the log and keeps nothing.
 */
public final class LogcatSink implements BufferingSink {
  @Override
  public void recordBreadcrumb(String nonsensitiveMessage) {
    Timber.d(nonsensitiveMessage);
  }

  @Override
  public void disableOnNextLaunch() {}

  @Override
  public void recordEvent(DevAnalyticsException devAnalyticsException) {
    Timber.w(devAnalyticsException, "%s", devAnalyticsException.nonPiiMetadata);
  }

  @Override
  public void drainTo(AnalyticsSink analyticsSink) {}
}
