package restore

/**
 * Third-party restore off: on success the state is rebuilt; an error goes to
 * mutableRestoreStatus.
 */
internal suspend fun RestoreViewModel2.signInRetryCoroutine() = launchAndHandleResult(userSession::disableThirdPartyRestore, mutableRestoreStatus) {
    refreshState()
}
