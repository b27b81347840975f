/*
 * Turns one ParamsHolder into an analytics event name, a screen name, Android Bundle extras and a
 * raw property Map.
 */
package analytics.bundle;

import android.os.Bundle;

import app.analytics2.ParamsHolder;

import java.util.Map;

public interface AnalyticsPropertiesProvider {
    String getEventName(ParamsHolder bundle);

    String getScreenName(ParamsHolder bundle);

    Bundle buildExtras(ParamsHolder bundle);

    Map buildProperties(ParamsHolder bundle);
}
