package app.restore;

import pelrozo.AutoRestoreFeature;

import ah.g_2;

import app.prefs.BooleanSetting;
import app.prefs.LongSetting;
import app.prefs.Setting;

import clock.Clock;

/**
 * Holds what backup reporting needs. The constructor requires long settings for both times and a
 * boolean one for availability, though the fields are declared as plain Setting.
 */
public final class BackupStatus {
    public final AutoRestoreFeature autoRestoreFeature;
    public final Clock clock;
    public final Setting encryptedBackupAvailable;
    public final Setting lastBackupAttemptTime;
    public final Setting lastSuccessfulBackupTime;

    public BackupStatus(AutoRestoreFeature autoRestoreFeature, LongSetting lastBackupAttemptTime,
            BooleanSetting encryptedBackupAvailable, LongSetting lastSuccessfulBackupTime, Clock clock) {
        // Each argument is passed with its name to this check before any field is set.
        g_2.G(autoRestoreFeature, "autoRestoreFeature");
        g_2.G(lastBackupAttemptTime, "lastBackupAttemptTime");
        g_2.G(encryptedBackupAvailable, "encryptedBackupAvailable");
        g_2.G(lastSuccessfulBackupTime, "lastSuccessfulBackupTime");
        g_2.G(clock, "clock");
        this.autoRestoreFeature = autoRestoreFeature;
        this.lastBackupAttemptTime = lastBackupAttemptTime;
        this.encryptedBackupAvailable = encryptedBackupAvailable;
        this.lastSuccessfulBackupTime = lastSuccessfulBackupTime;
        this.clock = clock;
    }
}
