package restore

import io.logPrompt

/**
 * The backup is disconnected before FINISH is enqueued.
 */
internal suspend fun RestoreViewModel2.signInPromptCoroutine() {
    logPrompt()
    disconnectBackup()
    enqueueAction(RestoreNavigationAction.FINISH)
}
