/*
 * Contract for a screen that names itself, supplies its ScreenTracker and handles back presses.
 */
package app.analytics2;

import app.labels.AnalyticsLabel;

public interface ScreenTrackable {
    public abstract AnalyticsLabel getScreenName();
    public abstract ScreenTracker getScreenTracker();
    public abstract void handleBackPressed();
}
