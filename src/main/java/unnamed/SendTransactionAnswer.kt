/*
 * Answers one wearable transaction. The account is found by pkey, the response picks a reply,
 * rejection or remediation call on the push store, and the outcome is logged. A SuccessResult
 * marks the id answered in the data store. The returned TransactionReply carries the success plus
 * a flag taken from a FailureResult's server error.
 */
package unnamed

import com.welsarix.duokit.model.PushTransaction
import com.welsarix.duokit.util.WearableResponse
import com.welsarix.duokit.util.WearableTransactionAnswer
import com.welsarix.duokit.util.WearableTransactionResponse

class SendTransactionAnswer(
    private val notifier: WearableTransactionHandler,
    private val answer: WearableTransactionAnswer,
    private val fetchMethod: PushTransaction.FetchMethodUsed,
    private val forceRefresh: Boolean,
) {
    suspend fun send(): WearableResponse.TransactionReply {
        val accountStore = notifier.analytics
        val pkey = answer.pkey
        // With no account for the pkey, the error is logged and a failed reply returns before the
        // push store is used.
        val account = (accountStore as AccountRepository2)
            .findAccount(pkey)
            ?: run {
                notifier.logError("Could not answer notification because no account found for pkey ${answer.pkey}")
                return WearableResponse.TransactionReply(false)
            }

        val pushStore = notifier.pushStore

        val answered = when (answer.response) {
            // Both approve kinds use the same reply call; only APPROVE_NOTIFICATION sets
            // isVerifiedByBiometrics.
            WearableTransactionResponse.APPROVE,
            WearableTransactionResponse.APPROVE_NOTIFICATION,
            -> pushStore.replyToTransaction(
                account = account,
                transactionId = answer.id,
                isAccessibilityService = false,
                isWearableAccess = true,
                isAllow = true,
                isVerifiedByBiometrics = answer.response == WearableTransactionResponse.APPROVE_NOTIFICATION,
                passcode = answer.code,
                fetchMethod = fetchMethod,
                forceRefresh = forceRefresh,
            )
            WearableTransactionResponse.REJECT -> pushStore.rejectTransaction(
                account = account,
                transactionId = answer.id,
                isAllow = false,
                isWearableAccess = true,
                isForceReject = false,
                method = fetchMethod,
            )
            // Remediation needs the concrete DefaultTransactionResponder; any other push store
            // type throws ClassCastException at this cast.
            WearableTransactionResponse.REMEDIATE -> (pushStore as DefaultTransactionResponder).replyWithRemediation(
                account = account,
                transactionId = answer.id,
                isAllow = true,
                isWearableAccess = false,
                isAccessibilityService = true,
                isVerifiedByBiometrics = false,
                isRemediationDecorated = true,
                fetchMethod = fetchMethod,
            )
        }

        // This flag only changes the log text.
        val fromNotification = answer.response == WearableTransactionResponse.APPROVE_NOTIFICATION

        notifier.logEvent(
            "${if (answered is SuccessResult) "Answered tx" else "Failed to answer tx"} from ${if (fromNotification) "from notification" else "from app"}",
        )

        if (answered is SuccessResult) {
            notifier.dataStore.markAnswered(answer.id)
        }

        // Stays false for successes, for failures whose error is not a ServerError, and for server
        // codes other than 40032.
        var expiredInWear = false
        if (answered is FailureResult) {
            val error = (answered.error as? ServerError)
            if (error != null) {
                expiredInWear = error.code == 40032
            }
        }

        return WearableResponse.TransactionReply(
            succeeded = answered is SuccessResult,
            expireInWear = expiredInWear,
        )
    }
}
