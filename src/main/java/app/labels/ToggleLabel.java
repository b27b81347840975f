/*
 * Enum of the two backup toggles, each with an Amplitude name and a Firebase name, sharing the
 * kind-1 EnumLabelAdapter that reads both fields.
 */
package app.labels;

import analytics.bundle.AnalyticsPropertiesProvider;

public enum ToggleLabel implements AnalyticsLabel {

    /**
     * The first argument is amplitudeName (event name) and the second is firebaseName (screen
     * name).
     */
    DUO_TOGGLE_NAME("backup_duo_accounts", "enable.duo.restore"),
    TPR_TOGGLE_NAME("backup_3p_accounts", "enable.3p.restore"),
    ;

    /**
     * Amplitude event name of this toggle.
     */
    public final String amplitudeName;

    /**
     * Firebase screen name of this toggle.
     */
    public final String firebaseName;

    ToggleLabel(String amplitudeName, String firebaseName) {
        this.amplitudeName = amplitudeName;
        this.firebaseName = firebaseName;
    }

    @Override
    public AnalyticsPropertiesProvider getParams() {
        return adapter;
    }

    /**
     * Initialized after both constants, so it is still null during their construction.
     */
    public static final EnumLabelAdapter adapter = new EnumLabelAdapter(1);
}
