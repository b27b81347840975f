/*
 * When run suspends, writes a push transaction's ID, receipt state and fetch method into the
 * transaction store for the given scope, passing false for two flags.
 */
package unnamed

import com.welsarix.duokit.model.PushTransaction

class PushTransactionUpdater(
        val repository: PushAuthDeps,
        val scope: AccountScope,
        val transaction: PushTransaction
) {

    suspend fun run() {
        repository.transactionStore.updateTransaction(
                scope, transaction.urgId, transaction.pushReceived, false,
                false, transaction.fetchMethodUsed
        )
    }
}
