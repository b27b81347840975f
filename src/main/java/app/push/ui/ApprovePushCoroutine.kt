/*
 * Runs the biometric check for a push approval and, only when it succeeds, sends the approval
 * under a loading message, then shows the approved screen. Biometric prompt errors go to
 * handleBiometricError, and other failures post ERROR.
 */
package app.push.ui

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment

import com.welsarix.duomobile.R

import app.biometric.BiometricPromptException
import kotlin.coroutines.cancellation.CancellationException

suspend fun PushApprovalViewModel.approvePushCoroutine(fragment: Fragment, title: String?, subtitle: String?, description: String?) {
        try {
            // A null flag from the transaction counts as false, so the PIN fallback stays allowed.
            val blockBiometricPinFallback =
                pushTransaction.blockBiometricPinFallback ?: false
            biometricManager.authenticate(
                fragment,
                title,
                subtitle,
                blockBiometricPinFallback,
                description
            )
        } catch (e: BiometricPromptException) {
            handleBiometricError(e)
            return
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine stops it rather than posting ERROR.
            throw e
        } catch (e: Throwable) {
            postAuthState(PushAuthState.ERROR)
            return
        }

        try {
            // After the response is sent, the approved screen shows.
            @Suppress("UNCHECKED_CAST")
            launchWithLoading(suspend { suspendToggleCoroutine() } as (Any?) -> Any?, { showApproved() }, R.string.approving_push)
        } catch (e: BiometricPromptException) {
            handleBiometricError(e)
        } catch (e: Throwable) {
            postAuthState(PushAuthState.ERROR)
        }
}

private fun PushApprovalViewModel.handleBiometricError(e: BiometricPromptException) {
    when (e.errorCode) {
        // With no biometrics enrolled, approval proceeds through approvePush; other error codes
        // change nothing here.
        BiometricPrompt.ERROR_NO_BIOMETRICS -> approvePush()
        BiometricPrompt.ERROR_LOCKOUT ->
            postAuthState(PushAuthState.LOCKOUT)
    }
}
