package app.accountlist2

import accounts.DuoAccount
import app.accounts.OneTimePasscode
import app.push2.SuccessResult
import com.welsarix.duokit.model.Reactivation
import com.welsarix.duomobile.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Puts the card back from its copied state once the "copied" label has been shown for a moment:
 * the copy label returns and the highlight plays backwards.
 */
class PasscodeCopyResetCoroutine(
    private val viewModel: AccountCardViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(COPIED_LABEL_MILLIS)
        withContext(viewModel.mainDispatcher) {
            viewModel.mutableButtonLabel.value = R.string.passcode_copy_button_label
            viewModel.animateHighlight(true)
        }
    }

    companion object {
        const val COPIED_LABEL_MILLIS = 2000L
    }
}

/**
 * Publishes the seconds left of a TOTP passcode once a second. Five seconds before the end it
 * posts the progress event (the countdown announces the refresh), and at the end the code event
 * (a new passcode is due).
 */
class TimerTickCoroutine(
    private val passcode: OneTimePasscode,
    private val timerState: PasscodeTimerState,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var announced = false
        while (true) {
            val remaining = passcode.millisUntilExpiration
            if (remaining <= 0L) {
                timerState.codeEvent.value = null
                return
            }
            val seconds = (remaining + 999L) / 1000L
            timerState.sourceLiveData.value = seconds.toInt()
            if (!announced && seconds <= 5L) {
                announced = true
                timerState.progressEvent.value = null
            }
            // Wakes on the next whole second of the passcode's lifetime.
            delay(remaining - (seconds - 1L) * 1000L)
        }
    }
}

/**
 * Reconnect of a disabled Duo account without instant restore: the service is asked to reactivate
 * it; its reactivation page opens in the legacy restore landing, and when that fails, the manual
 * reconnect screen opens.
 */
class ReactivationCoroutine(
    private val viewModel: AccountCardViewModel,
    private val account: DuoAccount,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(viewModel.ioDispatcher) { viewModel.reactivateAccount.sendWithRetry(account) }
        if (result is SuccessResult<*>) {
            val url = (result.data as Reactivation).response.reactivation_url
            viewModel.navigate(R.id.restore_old_flow_landing, androidx.core.os.bundleOf("reactivationUrl" to url))
        } else {
            viewModel.navigate(R.id.reconnect_duo_account_destination, androidx.core.os.bundleOf("pkey" to account.pkey))
        }
    }
}

/**
 * Reconnect of a disabled third-party account while backups are on: it is restored from the
 * backup through the third-party reconnect screen.
 */
class FetchBackupCoroutine(
    private val viewModel: AccountCardViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigate(R.id.reconnect_third_party_account_destination, androidx.core.os.bundleOf("pkey" to viewModel.pkey))
    }
}
