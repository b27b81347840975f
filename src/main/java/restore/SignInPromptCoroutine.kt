package restore

import io.logPrompt

/**
 * The backup is disconnected before the loading dialog is closed.
 */
internal suspend fun RestoreViewModel2.signInPromptCoroutine() {
    logPrompt()
    disconnectBackup()
    enqueueAction(RestoreNavigationAction.POP_LOADING_DIALOG)
}
