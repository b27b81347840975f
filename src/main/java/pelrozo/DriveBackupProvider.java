package pelrozo;

/**
 * Holds the Drive backup that the restore flow last read, for the screens that follow it. Read and
 * written under the lock on this class.
 */
public final class DriveBackupProvider {
    public static BackupRestoreState cachedBackup;
}
