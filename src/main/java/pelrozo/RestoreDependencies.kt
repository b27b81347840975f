package pelrozo

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Restores on this device what a Drive backup holds: the third-party secrets, decrypted with the
 * recovery password, and the accounts through [accountRestorer].
 */
class RestoreDependencies(
    @JvmField val app: Application,
    @JvmField val driveBackupManager: DriveBackupManager,
) {
    val accountRestorer: DriveBackupManager
        get() = driveBackupManager

    /**
     * Runs [RestoreBackupJob] on the IO dispatcher; its result is one of [ReactivationOutcome].
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun restoreFromBackup(backup: BackupRestoreState, password: NormalizedText): ReactivationOutcome? =
        withContext(
            Dispatchers.IO,
            RestoreBackupJob(this, backup, password, null) as suspend CoroutineScope.() -> ReactivationOutcome?
        )
}
