package restore

/**
 * Signed in during enrollment: the backup is read, and the accounts found in it may be chosen.
 * Errors are logged and mapped like sign-in errors through runAuthAction.
 */
internal suspend fun BaseSignInViewModel.signInWaitCoroutine() = runAuthAction { signInRepository.startRestore(true) }
