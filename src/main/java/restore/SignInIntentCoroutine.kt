package restore

import io.logPrompt

/**
 * Reconnecting a disconnected backup: the intent that grants Drive access again goes to
 * mutableBackupStatus; without one, the backup is checked again and any loading dialog closed.
 */
internal suspend fun RestoreViewModel2.signInIntentCoroutine() {
    val data = backupConnectionManager.getRestoreIntent()
    // With no restore intent this acts like the prompt path: disconnect, then finish. Otherwise it
    // disables and publishes the intent without navigating.
    if (data == null) {
        logPrompt()
        disconnectBackup()
        enqueueAction(RestoreNavigationAction.POP_LOADING_DIALOG)
    } else {
        logPrompt()
        mutableDisabled = true
        mutableBackupStatus.value = data
    }
}
