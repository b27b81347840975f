package restore

/**
 * When retrying returns false data, the backup is disconnected; the result goes to
 * mutableRestoreStatus.
 */
internal suspend fun RestoreViewModel2.signInRetryCoroutine() = launchAndHandleResult(backupConnectionManager::retryBackupAccount, mutableRestoreStatus) { result ->
    if (!result.data) backupConnectionManager.disconnectBackup()
}
