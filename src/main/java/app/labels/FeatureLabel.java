/*
 * Enum of app features and screens, each carrying an Amplitude event name and a Firebase screen
 * name. Every constant returns the same kind-0 EnumLabelAdapter from getParams. That adapter holds
 * no per-constant state: it casts the holder back to FeatureLabel and reads these two fields.
 */
package app.labels;

import analytics.bundle.AnalyticsPropertiesProvider;

/**
 * Feature labels.
 */
public enum FeatureLabel implements AnalyticsLabel {

    /**
     * The first argument becomes amplitudeName, which getEventName returns; the second becomes
     * firebaseName, which getScreenName returns unchanged.
     */
    DUO_RESTORE_SETTINGS("Acme Restore Settings", "settings.restore"),
    ENCOURAGE_BACKUP("Encourage Backup", "enrollment.third_party.enable_backup"),
    ENTER_PASSWORD("Enter Password", "restore.3pr.password"),
    SET_PASSWORD("Set Password", "restore.3pr.set_password"),
    ENCOURAGE_3P_BACKUP("Encourage 3p Backup", "enrollment.third_party.enable_third_party_restore"),
    ACCOUNTS("Accounts", "accounts"),
    SETTINGS("Settings", "settings"),
    IR_QRCODE_FAILURE("IR QR Code Failure", "ir.qrcode.generationfailed"),
    IR_QRCODE("IR QR Code", "ir.qrcode"),
    THREE_P_TROUBLESHOOTING("3p Troubleshooting", "restore.3pr.discarded"),
    APP_WELCOME("Welcome", "enrollment.welcome"),
    AUTO_RESTORE_SETTING("Auto Restore Settings", "settings.autoRestore"),
    TRANSACTION("Transaction", "transaction"),
    TRANSACTION_DENIED("Transaction Deny", "transaction.denied"),
    TRANSACTION_CODE_ENTRY("Transaction Code Entry", "transaction.verified"),
    BLUETOOTH_FASTER("Bluetooth Faster", "bluetooth_faster"),
    BLUETOOTH_REQUIRED("Bluetooth Required", "bluetooth_required"),
    BLUETOOTH_ENABLEMENT("Bluetooth Enablement", "bluetooth_enablement"),
    ;

    /**
     * Amplitude event name of this feature
     */
    public final String amplitudeName;

    /**
     * Firebase screen name of this feature
     */
    public final String firebaseName;

    FeatureLabel(String amplitudeName, String firebaseName) {
        this.amplitudeName = amplitudeName;
        this.firebaseName = firebaseName;
    }

    @Override
    public AnalyticsPropertiesProvider getParams() {
        // Every constant returns the same shared instance.
        return adapter;
    }

    /**
     * Static fields initialize in textual order after the constants, so a call to getParams from a
     * constant's constructor would see null here.
     */
    public static final EnumLabelAdapter adapter = new EnumLabelAdapter(0);
}
