/*
 * Maps each screen of the app to two analytics names, an event name and a screen name, that are
 * fixed per constant. Every constant hands out the same stateless provider from getParams. The
 * provider casts whatever entity it is given back to ScreenLabel and reads that label's own
 * fields, so one object serves all constants. Extras come from a shared bundle helper, and the
 * property map is always empty.
 */
package com.welsarix.duomobile.analytics.labels;

import android.os.Bundle;

import analytics.bundle.AnalyticsPropertiesProvider;
import app.analytics2.ParamsHolder;
import app.labels.AnalyticsLabel;
import app.tags.CoroutineBuildersKt;

import java.util.Collections;
import java.util.Map;

/**
 * Screen labels of the fragments: the Amplitude event name first and the Firebase screen name
 * second, like FeatureLabel.
 */
public enum ScreenLabel implements AnalyticsLabel {
    /**
     * Both strings are fixed at construction; for example ACCOUNT_LINKED_3P yields event "3p
     * Account Linked" and screen "enrollment.third_party.linked". Renaming either string changes
     * what the dashboards receive for that screen.
     */
    ACCOUNTS("Accounts", "accounts"),
    ACCOUNT_LINKED_3P("3p Account Linked", "enrollment.third_party.linked"),
    ADD_ACCOUNT_PICKER("Add Account Picker", "accounts.add.picker"),
    ADD_BY_ACTIVATION_CODE("Add By Activation Code", "accounts.add.code"),
    ALLOW_NOTIFICATIONS("Allow Notifications", "enrollment.allow_notifications"),
    ALL_SET("All Set", "enrollment.all_set"),
    ALMOST_THERE_3P("Almost There 3p", "enrollment.almost_there.third_party"),
    ALMOST_THERE_DUO("Almost There Acme", "enrollment.almost_there.duo"),
    ALMOST_THERE_OFFLINE("Almost There Offline", "enrollment.almost_there.offline"),
    ANALYTICS_DISABLED("Analytics Disabled", "enrollment.analytics.disabled"),
    ANALYTICS_OPT_IN("Analytics Opt In", "enrollment.analytics"),
    APP_WELCOME("Welcome", "enrollment.welcome"),
    AUTO_RESTORE_3P_ACCOUNT_ADDED("Auto Restore 3p Account Added", "enrollment.autoRestore.third_party_added"),
    AUTO_RESTORE_DONE_BOTH("Auto Restore Done Both", "enrollment.autoRestore.done"),
    AUTO_RESTORE_ENABLE_BACKUP("Auto Restore Enable Backup", "enrollment.autoRestore.enable_backup"),
    AUTO_RESTORE_ENABLE_PASSCODE("Auto Restore Enable Passcode", "enrollment.autoRestore.enable_passcode"),
    AUTO_RESTORE_SETTING("Auto Restore Settings", "settings.autoRestore"),
    BLUETOOTH_ENABLEMENT("Bluetooth Enablement", "bluetooth_enablement"),
    BLUETOOTH_FASTER("Bluetooth Faster", "bluetooth_faster"),
    BLUETOOTH_REQUIRED("Bluetooth Required", "bluetooth_required"),
    DISABLE_BACKUP("Disable Backup", "settings.restore.disable"),
    DISABLE_SCREEN_LOCK("Disable Screen Lock", "settings.restore.disable_screen_lock"),
    DONE_PRACTICE_APPROVE("Done Practice Approve", "enrollment.practice.approve.done"),
    DONE_PRACTICE_DENY("Done Practice Deny", "enrollment.practice.deny.done"),
    DUO_RESTORE_SETTINGS("Acme Restore Settings", "settings.restore"),
    ENCOURAGE_3P_BACKUP("Encourage 3p Backup", "enrollment.third_party.enable_third_party_restore"),
    ENTER_PASSWORD("Enter Password", "restore.3pr.password"),
    FIRST_PUSH("First Push", "enrollment.first_push"),
    HOW_IT_WORKS_3P("How It Works 3p", "enrollment.third_party.how_it_works"),
    IR_QRCODE("IR QR Code", "ir.qrcode"),
    IR_QRCODE_FAILURE("IR QR Code Failure", "ir.qrcode.generationfailed"),
    NAME_ACCOUNT("Name Account", "accounts.name"),
    PICK_SETUP_METHOD("Pick Setup Method", "enrollment.setup_method"),
    PRACTICE_APPROVE("Practice Approve", "enrollment.practice.approve"),
    PRACTICE_DENY("Practice Deny", "enrollment.practice.deny"),
    SCAN_QR_CODE_ACTIVATION("Scan QR Code Activation", "accounts.add.scan"),
    SCAN_QR_CODE_IR("Scan QR Code IR", "ir.scan"),
    SCAN_QR_CODE_MANUAL_RECONNECT("Scan QR Code Manual Reconnect", "accounts.reconnect.scan"),
    SETTINGS("Settings", "settings"),
    SET_PASSWORD("Set Password", "restore.3pr.set_password"),
    THREE_P_TROUBLESHOOTING("3p Troubleshooting", "restore.3pr.discarded"),
    TRANSACTION("Transaction", "transaction"),
    TRANSACTION_CODE_ENTRY("Transaction Code Entry", "transaction.verified"),
    TRANSACTION_DENIED("Transaction Deny", "transaction.denied"),
    WEARABLE_ENABLEMENT("Wearable Enablement", "wearable_enablement"),
    WILL_NAME_ACCOUNT("Will Name Account", "accounts.add.name"),
    ;

    /** Amplitude event name of this screen. */
    public final String amplitudeName;

    /** Firebase screen name of this screen. */
    public final String firebaseName;

    /**
     * Only stores the two names. It must not call getParams, because ADAPTER is a static field
     * declared after the constants and is still null while they are being built.
     */
    ScreenLabel(String amplitudeName, String firebaseName) {
        this.amplitudeName = amplitudeName;
        this.firebaseName = firebaseName;
    }

    /**
     * Returns the one shared provider, not a per-constant one; it is non-null once class
     * initialisation has finished.
     */
    @Override
    public AnalyticsPropertiesProvider getParams() {
        return ADAPTER;
    }

    /** Shared by all constants: the names come from the label passed in, which has no properties. */
    private static final AnalyticsPropertiesProvider ADAPTER = new AnalyticsPropertiesProvider() {
        // The label travels as the argument, so this provider needs no reference to any constant.
        @Override
        public String getEventName(ParamsHolder entity) {
            // Throws ClassCastException if the entity is not a ScreenLabel, so only pass the label
            // that returned this provider.
            return ((ScreenLabel) entity).amplitudeName;
        }

        // Same cast rule as getEventName, but reads the second constructor argument instead of the
        // first.
        @Override
        public String getScreenName(ParamsHolder entity) {
            return ((ScreenLabel) entity).firebaseName;
        }

        @Override
        public Bundle buildExtras(ParamsHolder entity) {
            // Extras are built entirely by the shared helper from the entity; nothing
            // screen-specific is added here.
            return CoroutineBuildersKt.buildBundle(entity);
        }

        @Override
        public Map buildProperties(ParamsHolder entity) {
            // The helper still checks the entity even though nothing is read from it.
            CoroutineBuildersKt.checkEntity(entity);
            // Screen labels carry no properties; the map is the immutable empty map, so callers
            // cannot add to it.
            return Collections.emptyMap();
        }
    };
}
