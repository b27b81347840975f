/*
 * Sends the user's approve or deny answer for the view model's current push transaction through
 * the view model's push repository, and returns whatever that call returns. Every argument is read
 * from the view model when run is called, so the result state and the timing fields must already
 * be set by then.
 */
package unnamed

import com.welsarix.duomobile.ui.push.UserActionIntoFullScreenTx

class ApproveTransactionJob(
    val viewModel: TransactionApprovalViewModel,
    val isApproval: Boolean
) {
    suspend fun run(): Any? {
        val pushTransactionToApprove = viewModel.pushTransaction
        return viewModel.pushRepository.respondToTransaction(
            config = viewModel.screenConfig,
            urgId = pushTransactionToApprove.urgId,
            approved = isApproval,
            opid = pushTransactionToApprove.pushReceived,
            autoSent = false,
            stepUp = viewModel.launchSource ==
                UserActionIntoFullScreenTx.TAPPED_NOTIFICATION_APPROVE,
            webauthnCredential = (viewModel.result.currentValue() as ChallengeState?)?.credential(),
            zeroTap = viewModel.result.currentValue() is ZeroTapResult,
            timeToRespond = if (viewModel.result.currentValue() is ZeroTapResult && viewModel.startTimeMillis != null
                && viewModel.endTimeMillis != null
            ) {
                // This value is sent only for a zero-tap result with both timestamps set. For
                // example, a start of 1000 and an end of 1750 send 750; any other case sends null.
                viewModel.endTimeMillis!! - viewModel.startTimeMillis!!
            } else null,
            passwordlessOsLoginId =
                pushTransactionToApprove.passwordlessOsLoginId,
            fetchMethodUsed = pushTransactionToApprove.fetchMethodUsed,
            requiresReCert =
                pushTransactionToApprove.mustRotateOnApprove
        )
    }
}
