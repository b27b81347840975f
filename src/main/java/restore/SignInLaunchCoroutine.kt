package restore

/**
 * Duo Restore off (confirmed): on success the state is rebuilt; an error goes to
 * mutableDisableError.
 */
internal suspend fun RestoreViewModel2.signInLaunchCoroutine() = launchAndHandleResult(userSession::disableDuoRestore, mutableDisableError) {
    refreshState()
}
