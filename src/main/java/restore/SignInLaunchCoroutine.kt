package restore

/**
 * When establishing returns false data, the backup is disconnected again; the result goes to
 * mutableSignOut.
 */
internal suspend fun RestoreViewModel2.signInLaunchCoroutine() = launchAndHandleResult(backupConnectionManager::establishBackupAccount, mutableSignOut) { result ->
    if (!result.data) backupConnectionManager.disconnectBackup()
}
