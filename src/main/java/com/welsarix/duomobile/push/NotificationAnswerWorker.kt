/*
 * Answers a push transaction from a notification action in the background, reading the action,
 * transactionId and optional stepUpCode from the work input. The transaction is looked up by its
 * urgid, then its account by pkey. A deny action replies through pushFetchContinuation, any other
 * action through fetchReplyWithSecret, and each runs inside executeAndRemove.
 */
package com.welsarix.duomobile.push

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.push2.SuccessResult
import app.push4.PushTransactionRepository
import app.push4.pushFetchContinuation
import com.welsarix.duomobile.DuoMobileApplication
import notification.NotificationAction

/**
 * Sends the answer picked on a push notification, which [PushTransactionService] queued: deny for
 * the deny actions, approve (with the entered step-up code, if any) for the others. The
 * notification is removed either way.
 */
class NotificationAnswerWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val graph = (applicationContext as DuoMobileApplication).appComponent
        // A missing input, transaction or account returns failure here, before the notification is
        // cancelled.
        val action = inputData.getString("action") ?: return Result.failure()
        val urgId = inputData.getString("transactionId") ?: return Result.failure()
        val repository = graph.transactionStore as PushTransactionRepository
        val transaction = repository.findByUrgId(urgId) ?: return Result.failure()
        val account = graph.requestClient.findDuoAccount(transaction.pkey) ?: return Result.failure()
        val stepUpCode = inputData.getString("stepUpCode")
        // Null when there is no step-up code; otherwise the input flag, false if absent.
        val autofilled = stepUpCode?.let { inputData.getBoolean("stepUpCodeAutofilled", false) }
        // For example DENY_WEAR gives deny true and fromWear true; a plain DENY gives fromWear
        // false.
        val fromWear = action.endsWith("_WEAR")
        val deny = action == NotificationAction.DENY.name || action == NotificationAction.DENY_WEAR.name

        val result = if (deny) {
            repository.executeAndRemove({
                repository.pushFetchContinuation(account, urgId, transaction.pushReceived, fromWear, true, false)
            }, account, urgId)
        } else {
            repository.executeAndRemove({
                repository.fetchReplyWithSecret(
                    account, urgId, false, transaction.pushReceived, fromWear, true, stepUpCode,
                    autofilled, null, transaction.passwordlessOsLoginId, false
                )!!
            }, account, urgId)
        }
        // Reached whatever the reply returned.
        graph.pushNotificationHelper.cancelNotification(urgId)
        // Only a SuccessResult counts as success.
        return if (result is SuccessResult<*>) Result.success() else Result.failure()
    }
}
