package restore

import io.logPrompt

internal suspend fun RestoreViewModel2.signInIntentCoroutine() {
    val data = restoreIntentProvider.getRestoreIntent()
    // With no restore intent this acts like the prompt path: disconnect, then finish. Otherwise it
    // disables and publishes the intent without navigating.
    if (data == null) {
        logPrompt()
        disconnectBackup()
        enqueueAction(RestoreNavigationAction.FINISH)
    } else {
        logPrompt()
        disabled = true
        mutableBackupStatus.value = data
    }
}
