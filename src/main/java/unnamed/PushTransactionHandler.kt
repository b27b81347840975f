/*
 * Handles an incoming push transaction for an account: approving it, cancelling its notification,
 * re-saving the stored token and choosing which notification actions to show.
 * handlePushTransaction proceeds only with a matching account and an unlocked device. It builds
 * the approval and its success and failure callbacks, and runWithCallbacks routes the result to
 * one of them before retryRegistration re-saves the stored token. dispatchNotification picks
 * handheld-only, enter-code or approve actions, checked in that order.
 */
package unnamed

import com.welsarix.duokit.model.DeviceInfo
import com.welsarix.duokit.model.PushTransaction
import com.welsarix.duomobile.push_noti.NotificationApproveActions
import com.welsarix.duomobile.push_noti.NotificationEnterCodeActions
import com.welsarix.duomobile.push_noti.NotificationHandheldOnlyActions
import com.welsarix.duomobile.push_noti.NotificationStepUpCode

class PushTransactionHandler(val notifier: PushNotifier, val transactionFilter: TransactionFilter, val deviceInfo: DeviceInfo, val repository: TransactionStore, val accountStore: AccountSource, val notificationHelper: ViewStateFactory, val pushClient: PushClient, val idGenerator: PushTokenManager) {

    // Runs the approval for the transaction's account, then stores that account's token again.
    suspend fun handlePushTransaction(session: String, transaction: PushTransaction, forceStrictProximity: Boolean, proximityStepUp: NotificationStepUpCode?) {
        val userId = transaction.pkey
        // accountStore must be an AccountRepository2 at run time, or this cast throws. The
        // transaction's pkey is the lookup key.
        val account: Account? = (accountStore as AccountRepository2).findAccount(userId)

        if (account != null && deviceInfo.isDeviceUnlocked()) {
            val approval = PushApprovalLambda(this, account, transaction, forceStrictProximity, proximityStepUp, null)
            val successAction = DispatchLambda4(this, transaction, session)
            val failureAction = StepAction(this, transaction, session, account, 17)
            runWithCallbacks(approval, transaction, successAction, failureAction)

            if (proximityStepUp != null) {
                // Only step-up flows wait 1500 ms before the notification is cancelled.
                DelayUtilsKt.delay(1500L)
            }

            CiStaticFacade.resume()

            notifier.cancelNotificationByTag(transaction.urgId)
        } else {
            // Names whichever precondition failed, with a missing account taking precedence over a
            // locked device.
            val reason = if (account == null) "no account found" else "device not unlocked"
            "Stopping because $reason"
            CiStaticFacade.flush()
        }
    }

    suspend fun runWithCallbacks(
        approval: PushApprovalLambda,
        transaction: PushTransaction,
        onSuccess: DispatchLambda4,
        onFailure: StepAction,
    ) {
        // An outcome that is neither success nor failure returns early, so the token is not
        // re-saved.
        when (val result: PageResult = approval.invoke()) {
            is PageResultSuccess -> onSuccess.invoke(result.value)
            is Failure -> onFailure.invoke(result.error)
            else -> {
                Assertions.unreachable()
                return
            }
        }

        // Runs after either callback, with the same pkey that was used for the first lookup.
        retryRegistration(transaction.pkey)
    }

    suspend fun retryRegistration(session: String) {
        val account = (accountStore as AccountRepository2).findAccount(session)
        if (account != null) {
            val token = idGenerator.getStoredToken()
            try {
                (accountStore as AccountRepository2).saveAuthToken(account, token)
            } catch (e: Throwable) {
                CiStaticFacade.stop()
            }
        }
    }

    fun dispatchNotification(transaction: PushTransaction, userId: String?, transactionId: String) {

        // Filtered transactions get handheld-only actions even if they carry a step-up code. The
        // enter-code actions apply only to non-strict-proximity pushes that have a code.
        if (transactionFilter.isFiltered(transaction)) {
            notifier.showPushNotification(NotificationHandheldOnlyActions(transaction, userId, transactionId))
        } else if (transaction.containsStepUpCode && transaction.isStrictProximityPush().not()) {
            notifier.showPushNotification(NotificationEnterCodeActions(userId, transactionId, transaction, deviceInfo, null))
        } else {
            notifier.showPushNotification(NotificationApproveActions(userId, transactionId, transaction, deviceInfo, null))
        }
    }
}
