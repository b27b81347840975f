/*
 * Groups the inputs for reporting backup state: the auto-restore feature, a clock, and three
 * persisted settings for the last attempt time, the last success time and whether an encrypted
 * backup is available.
 */
package app.restore;

import pelrozo.AutoRestoreFeature;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.BooleanSetting;
import app.prefs.LongSetting;
import app.prefs.Setting;

import clock.Clock;

public final class BackupStatus {
    public final AutoRestoreFeature autoRestoreFeature;
    public final Clock clock;
    /**
     * The field is typed as Setting even though the constructor requires the Long or Boolean
     * subtype, so code that reads the field sees only the base type.
     */
    public final Setting encryptedBackupAvailable;
    public final Setting lastBackupAttemptTime;
    public final Setting lastSuccessfulBackupTime;

    public BackupStatus(AutoRestoreFeature autoRestoreFeature, LongSetting lastBackupAttemptTime,
            BooleanSetting encryptedBackupAvailable, LongSetting lastSuccessfulBackupTime, Clock clock) {
        // Each check throws with the parameter's name, so a missing dependency fails here at
        // construction and not at first use.
        Intrinsics.checkNotNullParameter(autoRestoreFeature, "autoRestoreFeature");
        Intrinsics.checkNotNullParameter(lastBackupAttemptTime, "lastBackupAttemptTime");
        Intrinsics.checkNotNullParameter(encryptedBackupAvailable, "encryptedBackupAvailable");
        Intrinsics.checkNotNullParameter(lastSuccessfulBackupTime, "lastSuccessfulBackupTime");
        Intrinsics.checkNotNullParameter(clock, "clock");
        this.autoRestoreFeature = autoRestoreFeature;
        this.lastBackupAttemptTime = lastBackupAttemptTime;
        this.encryptedBackupAvailable = encryptedBackupAvailable;
        this.lastSuccessfulBackupTime = lastSuccessfulBackupTime;
        this.clock = clock;
    }
}
