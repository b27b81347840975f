/*
 * Holds the analytics manager, the shared analytics logger and the tracking setting. It answers
 * whether tracking is on by reading that setting each time it is asked.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.AnalyticsLogger;
import app.analytics.AnalyticsManager;
import app.prefs.BooleanSetting;
import app.prefs.Setting;
import exceptions.ExceptionProvider;

/**
 * Pairs the analytics manager with the user's tracking setting; needs ExceptionProvider.manager
 * to be initialized.
 */
public final class AnalyticsGate {
    public final AnalyticsManager analyticsManager;
    public final AnalyticsLogger manager;
    public final Setting trackingSetting;

    public AnalyticsGate(AnalyticsManager analyticsManager, BooleanSetting booleanSetting) {
        // This is read before the argument null checks, so an unset provider fails with
        // IllegalStateException even when the arguments are valid. The reference is kept, so a
        // later change to the provider's field does not reach this object.
        AnalyticsLogger analyticsLogger = ExceptionProvider.manager;
        if (analyticsLogger == null) {
            throw new IllegalStateException("ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.");
        }
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        Intrinsics.checkNotNullParameter(booleanSetting, "analyticsTrackingSetting");
        this.analyticsManager = analyticsManager;
        this.trackingSetting = booleanSetting;
        this.manager = analyticsLogger;
    }

    // Tracking counts as enabled until the setting says otherwise.
    public final boolean isAnalyticsEnabled() {
        // A stored value that is not a Boolean makes this cast throw ClassCastException.
        Boolean bool = (Boolean) this.trackingSetting.getValue();
        return bool != null ? bool.booleanValue() : true;
    }
}
