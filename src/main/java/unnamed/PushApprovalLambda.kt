/*
 * Approves one push transaction for an account through the handler's repository. It passes the
 * transaction's urgId, fetch method and rotate-on-approve flag, always with mayAuthorize false and
 * byUser and autoAttempt true.
 */
package unnamed

import com.welsarix.duokit.model.PushTransaction
import com.welsarix.duomobile.push_noti.NotificationStepUpCode

class PushApprovalLambda(
    private val handler: PushTransactionHandler,
    private val account: AuthAccount,
    private val pushTransaction: PushTransaction,
    private val forceRefresh: Boolean,
    private val stepUpCode: NotificationStepUpCode?
) {
    /**
     * stepUpCodeAutofilled is null when no step-up code is given; otherwise it is true only for
     * the Autofilled variant.
     */
    suspend operator fun invoke() =
        handler.repository.approve(
            account = account,
            urgId = pushTransaction.urgId,
            mayAuthorize = false,
            byUser = true,
            forceRefresh = forceRefresh,
            autoAttempt = true,
            stepUpCode = stepUpCode?.code,
            stepUpCodeAutofilled = stepUpCode?.let { it is NotificationStepUpCode.Autofilled },
            fetchMethodUsed = pushTransaction.fetchMethodUsed,
            mustRotateOnApprove = pushTransaction.mustRotateOnApprove
        )
}
