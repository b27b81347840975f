package app.analytics;

import analytics.errors.DevAnalyticsException;

/**
 * Reports dev-analytics issues and breadcrumbs (the exception manager).
 */
public interface Analytics {
  void leaveBreadcrumb(String breadcrumb);

  void logIssue(DevAnalyticsException exception);
}
