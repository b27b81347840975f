/*
 * Runs as a background job that refreshes one push transaction already held in the local queue.
 * doWork reads the account key and urgid from the job's input data, resolves the account, and
 * fetches the transaction over the network, blocking until the call finishes. The response goes to
 * updatePreexistingTransaction, which writes it back only if the queue still holds that urgid, so
 * the job never adds new entries. A not-found error with code 40402 drops the urgid from the queue
 * instead.
 */
package com.welsarix.duomobile.push

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.welsarix.duokit.clock.DefaultClock
import com.welsarix.duokit.model.FetchPushTransaction
import com.welsarix.duokit.model.PushTransaction
import com.welsarix.duokit.model.UrgservPushTransaction
import com.welsarix.duomobile.DuoMobileApplication
import app.account.store.AccountStore
import app.auth.errors.DuoHelpException
import app.push2.ErrorResult
import app.push2.SuccessResult
import app.push4.PushTransactionRepository
import app.push4.TransactionStore
import clock.Clock
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Input-data key for the transaction id; the caller must supply it along with PKEY_KEY.
 */
private const val URGID_KEY = "urgid"
private const val PKEY_KEY = "pkey"

/**
 * Pulls a transaction from the API and updates it in the transaction queue if
 * there is already a transaction for it in there.
 */
class FetchTransactionWorker @JvmOverloads constructor(
    appContext: Context,
    workerParameters: WorkerParameters,
    private val transactionRepository: TransactionStore =
        (appContext as DuoMobileApplication).appComponent.transactionStore,
    private val accountsRepository: AccountStore =
        (appContext as DuoMobileApplication).appComponent.requestClient,
    private val queue: PushTransactionRepository = transactionRepository as PushTransactionRepository,
    private val clock: Clock = DefaultClock(),
) : Worker(appContext, workerParameters) {

    init {
        // The clock is read once when the worker is created
        clock.currentTimeMillis()
    }

    override fun doWork(): Result {
        // If either input key is missing, the job returns failure without touching the network or
        // the queue.
        val pkey = inputData.getString(PKEY_KEY) ?: return Result.failure()
        val urgId = inputData.getString(URGID_KEY) ?: return Result.failure()
        // When no account matches pkey, the fetch is skipped and the job still returns success.
        val account = accountsRepository.findDuoAccount(pkey)

        if (account != null) {
            try {
                // runBlocking turns the suspending fetch into a blocking call, because doWork
                // returns a Result synchronously.
                val response: FetchPushTransaction.Response = runBlocking {
                    // Any non-success result is cast to ErrorResult and its throwable is rethrown,
                    // so all fetch errors reach the catch block below.
                    when (val result = transactionRepository.fetchTransaction(account, urgId, false)) {
                        is SuccessResult<*> -> (result.data as FetchPushTransaction).response
                        else -> throw (result as ErrorResult<*>).throwable
                    }
                }
                Timber.d("TX: FetchTransactionWorker pulled transaction from net; asking queue to update if present.")

                updatePreexistingTransaction(
                    pkey, response.current_time, response.transaction,
                )
            } catch (t: Throwable) {
                // Only a DuoHelpException carrying code 40402 removes the queued entry; every
                // other error is just logged.
                if (t is DuoHelpException && t.errorCode == 40402) {
                    Timber.d("TX: Server was unable to find transaction with urgid: $urgId")
                    queue.removeByUrgId(urgId)
                } else {
                    Timber.e(t, "TX: Error fetching transaction by urgid: $t")
                }
            }
        }

        // Fetch errors still end in success, so this job is not retried.
        return Result.success()
    }

    fun updatePreexistingTransaction(pkey: String, serverTime: Int, transaction: UrgservPushTransaction) {
        // The server time arrives as an Int and is widened to Long; the rebuilt transaction is
        // tagged PUSH_RECEIVED.
        val pulledTx = PushTransaction(pkey, serverTime.toLong(), transaction, clock, PushTransaction.FetchMethodUsed.PUSH_RECEIVED)

        // Locking the queue keeps the contains check and the update together, for any other code
        // that also synchronizes on this queue.
        synchronized(queue) {
            if (queue.containsUrgId(pulledTx.urgId)) {
                queue.addOrUpdate(pulledTx, false)
                Timber.d("TX: PushTransactionQueue updated preexisting tx in queue.")
            } else {
                Timber.d("TX: PushTransactionQueue did not update tx because no longer present in queue.")
            }
        }
    }
}
