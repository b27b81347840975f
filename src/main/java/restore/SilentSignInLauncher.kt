/*
 * Checks sign-in silently: if there is no last signed-in account, or that account is missing any
 * requested scope, the result is a third-party sign-in requirement; otherwise the backed-up
 * accounts are checked.
 */
package restore

import pelrozo.ErrorResult
import pelrozo.SignInUtils
import pelrozo.SuccessResult
import pelrozo.ThirdPartySignInRequirement
import analytics.events.PermissionOutcomeEvent

internal suspend fun BaseSignInViewModel.silentSignInLauncher() = runAuthAction {
    signInRepository.resetUi()
    val account = signInRepository.googleSignIn.getLastSignedInAccount(
        signInRepository.application)
    val result = if (account == null || !SignInUtils.hasAllScopes(account, *signInRepository.scopes)) {
        ErrorResult(ThirdPartySignInRequirement.INSTANCE)
    } else {
        signInRepository.checkBackedUpAccounts(true)
    }
    // Permission outcome 1 means success and 2 anything else; runAuthAction then logs and maps the
    // returned result.
    if (result is SuccessResult) {
        eventSink.logEvent(PermissionOutcomeEvent(1))
    } else {
        eventSink.logEvent(PermissionOutcomeEvent(2))
    }
    result
}
