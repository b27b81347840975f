package restore

import android.content.Intent
import pelrozo.BackupSettings
import pelrozo.DuoRestoreRepository
import app.push2.ErrorResult
import app.push2.SuccessResult

/**
 * This class checks if a new error has been re-introduced to an already sync'd and active cloud backup, in which case
 * it helps provide an intent suitable for resolving it.
 */
class RestoreErrorChecker(
    private val remoteOperationsClient: DuoRestoreRepository,
    private val duoRestoreSettings: BackupSettings,
) {

    /**
     * The last resolution intent seen; null when the last check succeeded or its error carried no
     * intent.
     */
    private var pendingIntent: Intent? = null

    /**
     * Queries the status and caches a restore intent if one is available.
     *
     * @return the resulting error check state
     */
    suspend fun updateErrorState(): ErrorCheckState {
        // When backup is disabled, nothing is queried, and the cached intent and disconnected flag
        // are left as they were.
        if (!duoRestoreSettings.isBackupAndRestoreEnabled()) return ErrorCheckState.Unchanged
        return when (val status = remoteOperationsClient.getStatus()) {
            is SuccessResult<*> -> {
                pendingIntent = null
                ErrorCheckState.Cleared
            }
            is ErrorResult<*> -> {
                // An error without a resolution intent is reported as NoError and does not mark
                // the backup disconnected.
                pendingIntent = extractResolutionIntent(status.throwable)
                when (pendingIntent) {
                    null -> ErrorCheckState.NoError
                    else -> RestoreError()
                }
            }
        }.also {
            // Only HasError marks the backup disconnected; every other result clears the flag.
            duoRestoreSettings.backupDisconnectedSetting.value = (it is RestoreError)
        }
    }

    /**
     * Elvis binds tighter than &&, so an unset flag counts as false, and disabled backup always
     * gives false.
     */
    fun hasError(): Boolean =
        duoRestoreSettings.isBackupAndRestoreEnabled() && (duoRestoreSettings.backupDisconnectedSetting.value as Boolean? ?: false)

    /**
     * Returns the cached intent without a network call. Otherwise it runs one status check, and
     * the result may still be null.
     */
    suspend fun getRestoreIntent(): Intent? {
        pendingIntent.let { restoreIntent ->
            if (restoreIntent != null) {
                return restoreIntent
            }
        }
        updateErrorState()
        return pendingIntent
    }
}
