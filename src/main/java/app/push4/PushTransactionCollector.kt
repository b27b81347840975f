package app.push4

import accounts.DuoAccount
import androidx.fragment.app.w_2
import com.welsarix.duokit.clock.DefaultClock
import com.welsarix.duokit.model.FetchPushTransactions
import com.welsarix.duokit.model.PushTransaction
import com.welsarix.duokit.networking.NetworkResult
import app.push2.SuccessResult
import io.Analytics
import kotlinx.coroutines.flow.FlowCollector
import pm.n_2

internal class PushTransactionCollector(
    private val source: FlowCollector<Unit>,
    private val repository: PushTransactionRepository
) : FlowCollector<DuoAccount> {
    override suspend fun emit(duoAccount: DuoAccount) {
        // One fetch per account. Results other than these two cases are ignored.
        when (val result = repository.fetchTransactions(duoAccount)) {
            is SuccessResult -> processTransactions(duoAccount, result)
            is NetworkResult.Error -> handleError(duoAccount, result)
        }
        // Runs after every fetch, whatever its result, so downstream gets exactly one signal per
        // account.
        source.emit(Unit)
    }

    private fun processTransactions(
        duoAccount: DuoAccount,
        result: SuccessResult<FetchPushTransactions>
    ) {
        val response = result.data.response!!
        val txns = response.transactions

        // A null list still logs one receipt. Otherwise one receipt is logged per transaction, and
        // an empty list logs none.
        if (txns != null) {
            for (txn in txns) {
                Analytics.logTransactionReceived(duoAccount.pkey)

                // Every transaction in a response is stamped with that response's current_time.
                val transaction = PushTransaction(
                    duoAccount.pkey,
                    response.current_time,
                    txn,
                    DefaultClock()
                )

                repository.addOrUpdate(transaction, false)
            }
        } else {
            Analytics.logTransactionReceived(duoAccount.pkey)
        }
    }

    private fun handleError(
        duoAccount: DuoAccount,
        result: NetworkResult.Error<FetchPushTransactions>
    ) {
        val rootMessage = result.throwable.message

        // A message matching this text goes to w_2.B with the account key instead of being logged
        // as a fetch failure.
        if (rootMessage != null && n_2.I1(rootMessage, "Missing request credentials", false)) {
            w_2.B(arrayOf<Any?>(duoAccount.pkey))
        } else {
            Analytics.logFetchFailed(duoAccount.pkey)
        }
    }
}
