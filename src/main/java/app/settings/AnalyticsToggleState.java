package app.settings;

/**
 * What the settings screen shows for the analytics switch: whether the user may change it (no
 * account forces analytics) and whether tracking is on.
 */
public final class AnalyticsToggleState {
    public final boolean endUserConfigurable;
    public final boolean toggleOn;

    public AnalyticsToggleState(boolean endUserConfigurable, boolean toggleOn) {
        this.endUserConfigurable = endUserConfigurable;
        this.toggleOn = toggleOn;
    }
}
