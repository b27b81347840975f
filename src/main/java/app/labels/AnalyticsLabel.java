/*
 * Common type for analytics labels, adding nothing to ParamsHolder.
 */
package app.labels;

import app.analytics2.ParamsHolder;

public interface AnalyticsLabel extends ParamsHolder {}
