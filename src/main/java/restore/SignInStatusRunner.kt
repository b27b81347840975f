package restore

/**
 * Signed in from the restore settings: the backup is read and Duo Restore turned on. The result
 * is logged and mapped to UI state by runAuthAction.
 */
internal suspend fun BaseSignInViewModel.signInStatusRunner() = runAuthAction { signInRepository.startRestore(false) }
