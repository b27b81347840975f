/*
 * Suspending block that runs a FetchForAccountBlock for the account and the fetch method's value
 * through the repository client's executor, returning whatever the executor yields.
 */
package unnamed

import com.welsarix.duokit.model.PushTransaction

class FetchMethodUsedWorker(
    private val repository: PushTransactionRepository,
    private val account: DuoAccount,
    private val fetchMethodUsed: PushTransaction.FetchMethodUsed,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val client = repository.client
        val value = fetchMethodUsed.value
        return client.executor.execute(FetchForAccountBlock(client, account, value, null))
    }
}
