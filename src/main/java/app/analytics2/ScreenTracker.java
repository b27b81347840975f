/*
 * Screen-level analytics contract: set the current screen first, then report back presses and
 * button clicks against it.
 */
package app.analytics2;

import androidx.lifecycle.ViewModel;

import app.labels.AnalyticsLabel;

import java.util.Map;

public interface ScreenTracker {
    /**
     * Reading this constant initializes AnalyticsHolder, which runs its static setup.
     */
    public static final AnalyticsHolder analyticsHolder = AnalyticsHolder.INSTANCE;

    public abstract void setScreen(final AnalyticsLabel screenName);

    public abstract void onBackPressed();

    public abstract void trackButtonClick(final ViewModel viewModel, final String buttonName, final Map<String, String> extraProperties);
}
