/*
 * Reads and writes the preference settings that control backup and restore, plus a receipt
 * timestamp stored as JSON. Boolean getters treat an unset value as false. setBackupEnabled writes
 * otpSecretSetting and, when disabling, clears the three key settings of the shared
 * RecoveryKeyStore that its unwrapKey reads. updateReceiptTimestamp serializes a
 * FormattedTimestamp with the class's own Gson.
 */
package pelrozo;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import kotlin.jvm.internal.Intrinsics;

import app.prefs.BooleanSetting;
import app.prefs.Setting;
import app.prefs.StringSetting;

public final class BackupSettings {
    public final Setting backupAndRestoreSetting;
    public final Setting otpSecretSetting;
    public final Setting backupDisconnectedSetting;
    public final Setting backupAccountNameSetting;
    public final Setting backupPostRestSignInUsageSetting;
    public final Setting silenceDuoRestoreSetting;
    public final Setting silenceThirdPartyRestoreSetting;
    public final Setting backupAndRestoreReceiptSetting;
    public final Gson gson;
    public final RecoveryKeyStore recoveryPasswordClient;

    public BackupSettings(RecoveryKeyStore recoveryPasswordClient,
                          BooleanSetting backupAndRestoreSetting, BooleanSetting otpSecretSetting,
                          BooleanSetting backupDisconnectedSetting, StringSetting backupAccountNameSetting,
                          BooleanSetting backupPostRestSignInUsageSetting, BooleanSetting silenceDuoRestoreSetting,
                          BooleanSetting silenceThirdPartyRestoreSetting, StringSetting backupAndRestoreReceiptSetting) {

        // Default Gson with no custom adapters, so FormattedTimestamp is written by field name, as
        // {"formattedDate":"..."}.
        Gson gson = new GsonBuilder().create();

        // Each check throws for a null argument before any field is assigned.
        Intrinsics.checkNotNullParameter(recoveryPasswordClient, "recoveryPasswordClient");
        Intrinsics.checkNotNullParameter(backupAndRestoreSetting, "backupAndRestoreSetting");
        Intrinsics.checkNotNullParameter(otpSecretSetting, "otpSecretSetting");
        Intrinsics.checkNotNullParameter(backupDisconnectedSetting, "backupDisconnectedSetting");
        Intrinsics.checkNotNullParameter(backupAccountNameSetting, "backupAccountNameSetting");
        Intrinsics.checkNotNullParameter(backupPostRestSignInUsageSetting, "backupPostRestSignInUsageSetting");
        Intrinsics.checkNotNullParameter(silenceDuoRestoreSetting, "silenceDuoRestoreSetting");
        Intrinsics.checkNotNullParameter(silenceThirdPartyRestoreSetting, "silenceThirdPartyRestoreSetting");
        Intrinsics.checkNotNullParameter(backupAndRestoreReceiptSetting, "backupAndRestoreReceiptSetting");
        this.recoveryPasswordClient = recoveryPasswordClient;
        this.backupAndRestoreSetting = backupAndRestoreSetting;
        this.otpSecretSetting = otpSecretSetting;
        this.backupDisconnectedSetting = backupDisconnectedSetting;
        this.backupAccountNameSetting = backupAccountNameSetting;
        this.backupPostRestSignInUsageSetting = backupPostRestSignInUsageSetting;
        this.silenceDuoRestoreSetting = silenceDuoRestoreSetting;
        this.silenceThirdPartyRestoreSetting = silenceThirdPartyRestoreSetting;
        this.backupAndRestoreReceiptSetting = backupAndRestoreReceiptSetting;
        this.gson = gson;
    }

    public final String getBackupAccountName() {
        return (String) this.backupAccountNameSetting.getValue();
    }

    /**
     * An unset setting (null) reads as false.
     */
    public final boolean isBackupAndRestoreEnabled() {
        Boolean value = (Boolean)this.backupAndRestoreSetting.getValue();
        return value != null ? ((Boolean)value).booleanValue() : false;
    }

    public final boolean isOtpSecretEnabled() {
        Boolean value = (Boolean)this.otpSecretSetting.getValue();
        return value != null ? ((Boolean)value).booleanValue() : false;
    }

    /**
     * Only otpSecretSetting is written, and backupAndRestoreSetting is left untouched. Enabling
     * keeps any stored key material, while disabling removes the hash parameters, the wrapping key
     * alias and the wrapped key.
     */
    public final void setBackupEnabled(boolean enabled) {
        Boolean enabledValue = enabled;
        this.otpSecretSetting.setValue(enabledValue);
        if (!enabled) {
            RecoveryKeyStore store = this.recoveryPasswordClient;
            store.keyParamsSetting.setValue(null);
            store.wrappingKeySetting.setValue(null);
            store.wrappedKeySetting.setValue(null);
        }
    }

    /**
     * Overwrites the receipt setting with the current time, formatted for the given context and
     * wrapped in JSON.
     */
    public final void updateReceiptTimestamp(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        FormattedTimestamp timestamp = new FormattedTimestamp(context);
        String json = this.gson.toJson(timestamp);
        this.backupAndRestoreReceiptSetting.setValue(json);
    }
}
