/*
 * Sets backupStatusState to true only when updateErrorState returns a RestoreError; any other
 * result sets it to false.
 */
package app.settings

import restore.RestoreError

class LoadResultAction (private val controller: BackupSettingsViewModel) {
    suspend fun run() {
        controller.backupStatusState.value = when (controller.backupStateManager.updateErrorState()) {
            is RestoreError -> true
            else -> false
        }
    }
}
