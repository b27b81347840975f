/*
 * Groups the app's stored preferences as typed setting objects that all read and write one
 * SharedPreferences. The constructor first stores the preferences and the write-mode flag, then
 * builds one setting object per preference, mostly through the three static factories, which copy
 * those two values into each setting. StringSetting, for one, writes with commit when
 * synchronizedDiskUpdates is true and with apply otherwise. Equality, hashing and toString use
 * only the preferences and the flag, since every setting field is built from them and a fixed key.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class Settings2 {
    /**
     * The single store that every setting built here shares; it also decides, with the flag,
     * whether two Settings2 instances are equal.
     */
    public final SharedPreferences sharedPreferences;
    /**
     * Passed to each setting: true makes StringSetting writes block on commit, false lets them go
     * out with apply.
     */
    public final boolean synchronizedDiskUpdates;

    public Settings2(SharedPreferences sharedPreferences, boolean synchronizedDiskUpdates) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        // These two assignments must come before the factory calls below, which read them back
        // through this; run any earlier, every setting would read a null store and false for the
        // flag.
        this.sharedPreferences = sharedPreferences;
        this.synchronizedDiskUpdates = synchronizedDiskUpdates;
        this.featureMenuVisible = createFlagSetting(this, SettingKey.FEATURE_MENU_VISIBLE);
        this.localFeatureOverrides = createStringSetting(this, SettingKey.LOCAL_FEATURE_OVERRIDES);
        this.enableScreenshots = createFlagSetting(this, SettingKey.ENABLE_SCREENSHOTS);
        this.includeLogs = createFlagSetting(this, SettingKey.INCLUDE_LOGS);
        this.enableAnalyticsTracking = createFlagSetting(this, SettingKey.ENABLE_ANALYTICS_TRACKING);
        this.doNotPromptForReviewAgain = createFlagSetting(this, SettingKey.DO_NOT_PROMPT_FOR_REVIEW_AGAIN);
        this.lastPromptedForReviewTimestamp = createTimeSetting(this, SettingKey.LAST_PROMPTED_FOR_REVIEW_TIMESTAMP);
        this.appInstallId = createStringSetting(this, SettingKey.APP_INSTALL_ID);
        this.viewedBlePermissionPrompt = createFlagSetting(this, SettingKey.VIEWED_BLE_PERMISSION_PROMPT);
        this.hasAddedDuoAccount = createFlagSetting(this, SettingKey.HAS_ADDED_DUO_ACCOUNT);
        this.hasAdded3pAccount = createFlagSetting(this, SettingKey.HAS_ADDED_3P_ACCOUNT);
        this.hasAddedOfflineAccount = createFlagSetting(this, SettingKey.HAS_ADDED_OFFLINE_ACCOUNT);
        this.hasSuccessfullyApprovedAPush = createFlagSetting(this, SettingKey.HAS_SUCCESSFULLY_APPROVED_A_PUSH);
        this.lastBackupAttemptTime = createTimeSetting(this, SettingKey.LAST_BACKUP_ATTEMPT_TIME);
        this.lastSuccessfulBackupTime = createTimeSetting(this, SettingKey.LAST_SUCCESSFUL_BACKUP_TIME);
        this.encryptedBackupAvailable = createFlagSetting(this, SettingKey.ENCRYPTED_BACKUP_AVAILABLE);
        this.hasShownSmartLockDialog = createFlagSetting(this, SettingKey.HAS_SHOWN_SMART_LOCK_DIALOG);
        this.analyticsDisclosureAcknowledged = createFlagSetting(this, SettingKey.ANALYTICS_DISCLOSURE_ACKNOWLEDGED);
        this.fcmTokenCreationTime = createTimeSetting(this, SettingKey.FCM_TOKEN_CREATION_TIME);
        this.backupAndRestore = createFlagSetting(this, SettingKey.BACKUP_AND_RESTORE);
        this.otpSecretBackup = createFlagSetting(this, SettingKey.OTP_SECRET_BACKUP);
        this.backupDisconnected = createFlagSetting(this, SettingKey.BACKUP_DISCONNECTED);
        this.backupAccountName = createStringSetting(this, SettingKey.BACKUP_ACCOUNT_NAME);
        this.backupPostrestSigninUsage = createFlagSetting(this, SettingKey.BACKUP_POSTREST_SIGNIN_USAGE);
        this.silenceDuoRestore = createFlagSetting(this, SettingKey.SILENCE_DUO_RESTORE);
        this.silenceThirdPartyRestore = createFlagSetting(this, SettingKey.SILENCE_THIRD_PARTY_RESTORE);
        this.backupAndRestoreReceipt = createStringSetting(this, SettingKey.BACKUP_AND_RESTORE_RECEIPT);
        // Built directly rather than through a factory and given no SettingKey, but with the same
        // store, write flag and false that the factory calls pass.
        this.backupSettings = new IntSetting(sharedPreferences, synchronizedDiskUpdates, false);
        this.otpBackupCryptoParams = createStringSetting(this, SettingKey.OTP_BACKUP_CRYPTO_PARAMS);
        this.otpBackupWrappingKey = createStringSetting(this, SettingKey.OTP_BACKUP_WRAPPING_KEY);
        this.otpBackupWrappedKey = createStringSetting(this, SettingKey.OTP_BACKUP_WRAPPED_KEY);
        this.hasConnectedWearable = createFlagSetting(this, SettingKey.HAS_CONNECTED_WEARABLE);
        this.hasDuoWear = createFlagSetting(this, SettingKey.HAS_DUO_WEAR);
        this.bleBondState = createStringSetting(this, SettingKey.BLE_BOND_STATE);
        this.wearableDeviceInfo = createStringSetting(this, SettingKey.WEARABLE_DEVICE_INFO);
        this.restoreDuration = createTimeSetting(this, SettingKey.RESTORE_DURATION);
        this.fipsAvailableDuringBackup = createFlagSetting(this, SettingKey.FIPS_AVAILABLE_DURING_BACKUP);
    }

    /**
     * Builds a boolean setting for the key that shares the store and write mode of settings; both
     * fields must already be set when this is called, which is why the constructor assigns them
     * first.
     */
    public static BooleanSetting createFlagSetting(Settings2 settings, SettingKey settingKey) {
        return new BooleanSetting(settingKey, settings.sharedPreferences, settings.synchronizedDiskUpdates, false);
    }

    /**
     * Same as createFlagSetting but for keys stored as long values, such as the timestamps and the
     * restore duration.
     */
    public static LongSetting createTimeSetting(Settings2 settings, SettingKey settingKey) {
        return new LongSetting(settingKey, settings.sharedPreferences, settings.synchronizedDiskUpdates, false);
    }

    /**
     * Passes false for restorable, so toRestorableState of every string setting made here returns
     * null and none of these values is exported for restore.
     */
    public static StringSetting createStringSetting(Settings2 settings, SettingKey settingKey) {
        return new StringSetting(settingKey, settings.sharedPreferences, settings.synchronizedDiskUpdates, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Settings2)) {
            return false;
        }
        Settings2 settings2 = (Settings2) obj;
        // Only the store and the flag are compared; the setting fields don't take part.
        // Intrinsics.areEqual is null-safe, though the constructor already rejects a null store.
        if (Intrinsics.areEqual(this.sharedPreferences, settings2.sharedPreferences) && this.synchronizedDiskUpdates == settings2.synchronizedDiskUpdates) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hash is the store's hash times 31 plus 1 for true or 0 for false; for example a store
        // hash of 10 with the flag on gives 311. It uses the same two fields as equals, so equal
        // objects hash alike.
        int hash = this.sharedPreferences.hashCode() * 31;
        boolean flag = this.synchronizedDiskUpdates;
        int flagHash = flag ? 1 : 0;
        return hash + flagHash;
    }

    @Override
    public final String toString() {
        // Prints the class as Settings(...) with the same two fields; the setting objects
        // themselves are left out.
        return "Settings(sharedPreferences=" + this.sharedPreferences + ", synchronizedDiskUpdates=" + this.synchronizedDiskUpdates + ")";
    }

    /**
     * These final fields are declared after the constructor; Java still lets the constructor
     * assign each one exactly once.
     */
    public final StringSetting bleBondState;
    public final StringSetting wearableDeviceInfo;
    public final LongSetting restoreDuration;
    public final BooleanSetting fipsAvailableDuringBackup;
    public final BooleanSetting featureMenuVisible;
    public final StringSetting localFeatureOverrides;
    public final BooleanSetting enableScreenshots;
    public final BooleanSetting includeLogs;
    public final BooleanSetting enableAnalyticsTracking;
    public final BooleanSetting doNotPromptForReviewAgain;
    public final LongSetting lastPromptedForReviewTimestamp;
    public final StringSetting appInstallId;
    public final BooleanSetting viewedBlePermissionPrompt;
    public final BooleanSetting hasAddedDuoAccount;
    public final BooleanSetting hasAdded3pAccount;
    public final BooleanSetting hasAddedOfflineAccount;
    public final BooleanSetting hasSuccessfullyApprovedAPush;
    public final LongSetting lastBackupAttemptTime;
    public final LongSetting lastSuccessfulBackupTime;
    public final BooleanSetting encryptedBackupAvailable;
    public final BooleanSetting hasShownSmartLockDialog;
    public final BooleanSetting analyticsDisclosureAcknowledged;
    public final LongSetting fcmTokenCreationTime;
    public final BooleanSetting backupAndRestore;
    public final BooleanSetting otpSecretBackup;
    public final BooleanSetting backupDisconnected;
    public final StringSetting backupAccountName;
    public final BooleanSetting backupPostrestSigninUsage;
    public final BooleanSetting silenceDuoRestore;
    public final BooleanSetting silenceThirdPartyRestore;
    public final StringSetting backupAndRestoreReceipt;
    public final IntSetting backupSettings;
    public final StringSetting otpBackupCryptoParams;
    public final StringSetting otpBackupWrappingKey;
    public final StringSetting otpBackupWrappedKey;
    public final BooleanSetting hasConnectedWearable;
    public final BooleanSetting hasDuoWear;
    }
