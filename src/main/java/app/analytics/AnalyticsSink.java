/*
 * Receives breadcrumbs and exception events, and can disable analytics on the next launch.
 */
package app.analytics;

import analytics.errors.DevAnalyticsException;

public interface AnalyticsSink {
  void recordBreadcrumb(String nonsensitiveMessage);

  void disableOnNextLaunch();

  void recordEvent(DevAnalyticsException devAnalyticsException);
}
