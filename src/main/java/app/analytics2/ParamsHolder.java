/*
 * Exposes the params provider that events use to report their screen name, event name, extras and
 * properties.
 */
package app.analytics2;

import analytics.bundle.AnalyticsPropertiesProvider;

public interface ParamsHolder {
    AnalyticsPropertiesProvider getParams();
}
