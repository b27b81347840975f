package restore

/**
 * initializeBackup errors are logged and mapped like sign-in errors through runAuthAction.
 */
internal suspend fun RestoreViewModel2.signInWaitCoroutine() = runAuthAction(backupConnectionManager::initializeBackup)
