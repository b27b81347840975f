package restore

/**
 * Third-party restore on: the backup is checked for third-party secrets. This goes through
 * runAndHandleDisable, not runAuthAction, so no sign-in outcome event is logged here.
 */
internal suspend fun RestoreViewModel2.signInDispatchCoroutine() = runAndHandleDisable(userSession::checkThirdPartyBackup)
