/*
 * Handles an action taken on a push notification. onStartCommand decodes the transaction, text and
 * action from the intent extras, stores the transaction if none with its urgId exists, and pulls
 * out any step-up code typed or chosen in a reply. It then hands everything to
 * NotificationAnswerWorker as one network-bound WorkManager job and stops itself, so each start is
 * a single pass.
 */
package com.welsarix.duomobile.push

import android.app.RemoteInput
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.welsarix.duokit.model.PushTransaction
import com.welsarix.duomobile.push_noti.NotificationStepUpCode
import androidx.core.content.IntentCompat
import app.push4.PushTransactionRepository
import app.push4.TransactionStore
import com.google.gson.Gson
import com.welsarix.duomobile.DuoMobileApplication
import io.DebugLog
import notification.NotificationAction

/**
 * Records the action taken on a push notification and enqueues a
 * [NotificationAnswerWorker] to send the answer.
 */
class PushTransactionService : Service() {

    val graph by lazy { (application as DuoMobileApplication).appComponent }
    val serializer: Gson by lazy { graph.baseComponent.gson }
    val workManager: WorkManager by lazy { WorkManager.getInstance(this) }
    val transactionStore: TransactionStore by lazy { graph.transactionStore }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        DebugLog.info()

        // Parse the intent
        val transaction = serializer.fromJson(intent.getStringExtra("pushTransaction"), PushTransaction::class.java)!!
        // message is required and throws if absent, while title may be null and is passed on as
        // null.
        val message = intent.getStringExtra("message")!!
        val title = intent.getStringExtra("title")
        // requireNotNull throws IllegalArgumentException if the action extra is missing or is not
        // a NotificationAction.
        val action = requireNotNull(IntentCompat.getSerializableExtra(intent, "action", NotificationAction::class.java))
        DebugLog.info()

        // For actions taken from Android, a transaction may not have been stored yet,
        // so persist it.
        if (transactionStore.findByUrgId(transaction.urgId) == null) {
            DebugLog.info()
            (transactionStore as PushTransactionRepository).addOrUpdate(transaction, false)
        }

        var stepUpCode: NotificationStepUpCode? = null
        when (action) {
            NotificationAction.ENTER_CODE, NotificationAction.ENTER_CODE_WEAR -> {
                val results = RemoteInput.getResultsFromIntent(intent)
                // With no RemoteInput results or no entry under this key, code is null and
                // stepUpCode stays null.
                val code = results?.getCharSequence("code_entered_key", null)?.toString()
                stepUpCode = code?.let {
                    // A code picked from a suggestion counts as autofilled
                    if (RemoteInput.getResultsSource(intent) == RemoteInput.SOURCE_CHOICE) {
                        NotificationStepUpCode.Autofilled(it)
                    } else NotificationStepUpCode.Entered(it)
                }
            }
            else -> {
                // No-op.
            }
        }

        // Both step-up fields are null when no code was given; stepUpCodeAutofilled is true only
        // for a chosen suggestion, e.g. Autofilled("123456") gives code 123456 and true.
        val request = OneTimeWorkRequestBuilder<NotificationAnswerWorker>()
            .setInputData(
                workDataOf(
                    "action" to action.name,
                    "transactionId" to transaction.urgId,
                    "message" to message,
                    "title" to title,
                    "stepUpCode" to stepUpCode?.code,
                    "stepUpCodeAutofilled" to stepUpCode?.let { it is NotificationStepUpCode.Autofilled },
                ),
            )
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .build()
        // The job waits for a connected network and runs as ordinary work once the expedited quota
        // is used up.
        workManager.enqueue(request)
        stopSelf()
        // START_NOT_STICKY keeps the system from recreating the service after it is killed unless
        // a new intent arrives.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    companion object {
        const val noFlags = 0
    }
}
