/*
 * Collects accounts one at a time. For each account it fetches push transactions, then either
 * stores each returned transaction or logs why the fetch failed. After either branch it emits Unit
 * to the downstream collector.
 */
package app.push4

import accounts.DuoAccount
import com.welsarix.duokit.clock.DefaultClock
import com.welsarix.duokit.model.FetchPushTransactions
import com.welsarix.duokit.model.PushTransaction
import app.push2.ErrorResult
import app.push2.SuccessResult
import io.Analytics
import kotlinx.coroutines.flow.FlowCollector

internal class PushTransactionCollector(
    private val source: FlowCollector<Unit>,
    private val repository: PushTransactionRepository
) : FlowCollector<DuoAccount> {
    override suspend fun emit(duoAccount: DuoAccount) {
        when (val result = repository.fetchTransactions(duoAccount)) {
            is SuccessResult -> processTransactions(duoAccount, result)
            is ErrorResult -> handleError(duoAccount, result)
        }
        // Runs after either branch, so downstream gets one Unit per account whatever the fetch
        // outcome.
        source.emit(Unit)
    }

    private fun processTransactions(
        duoAccount: DuoAccount,
        result: SuccessResult<FetchPushTransactions>
    ) {
        // A success with no response throws here; the exception leaves emit and ends collection,
        // so later accounts are not fetched.
        val response = result.data.response!!
        val txns = response.transactions

        if (txns != null) {
            for (txn in txns) {
                Analytics.logTransactionReceived(duoAccount.pkey)

                // Every transaction in one response shares the server's current_time as its time
                // reference and is tagged APP_FOREGROUNDED.
                val transaction = PushTransaction(
                    duoAccount.pkey,
                    response.current_time.toLong(),
                    txn,
                    DefaultClock(),
                    PushTransaction.FetchMethodUsed.APP_FOREGROUNDED
                )

                repository.addOrUpdate(transaction, false)
            }
        } else {
            // A null transaction list still logs one received event, while an empty list logs
            // none.
            Analytics.logTransactionReceived(duoAccount.pkey)
        }
    }

    private fun handleError(
        duoAccount: DuoAccount,
        result: ErrorResult<FetchPushTransactions>
    ) {
        val rootMessage = result.throwable.message

        // A message matching this text goes to logMissingCredentials with the account key instead of being logged
        // as a fetch failure.
        if (rootMessage != null && rootMessage.contains("Missing request credentials")) {
            Analytics.logMissingCredentials(duoAccount.pkey)
        } else {
            Analytics.logFetchFailed(duoAccount.pkey)
        }
    }
}
