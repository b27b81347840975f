package restore

/**
 * This goes through runAndHandleDisable, not runAuthAction, so no sign-in outcome event is logged
 * here.
 */
internal suspend fun RestoreViewModel2.signInDispatchCoroutine() = runAndHandleDisable(backupConnectionManager::dispatchRestore)
