package restore

/**
 * beginSignInFlow's result is logged and mapped to UI state by runAuthAction.
 */
internal suspend fun BaseSignInViewModel.signInStatusRunner() = runAuthAction(signInRepository::beginSignInFlow)
