/*
 * Runs one coroutine body of the view model, chosen by stage: collecting result events, pending
 * transactions, endpoint changes or session updates into DispatchAction variants 0 to 3, loading
 * sessions, running a repository task, or updating results.
 */
package unnamed

import kotlinx.coroutines.withContext

class DispatchLambda2(private val owner: TrustedEndpointsViewModel, private val stage: Int) {
    suspend fun run() {
        when (stage) {
            0 -> owner.resultStore.events.source.collect(DispatchAction(owner, 0))
            1 -> owner.sessions.loadSessions()
            2 -> {
                // Stages 2 and 5 cast endpoints to EndpointRepository and throw ClassCastException
                // for any other type.
                val repository = owner.endpoints as EndpointRepository
                withContext(repository.dispatcher, RepositoryTask(repository, null, 5))
            }
            3 -> owner.resultStore.update(ResultUpdate(owner, null))
            4 -> (owner.transactions as TransactionRepository).pendingTransactions.collect(DispatchAction(owner, 1))
            5 -> (owner.endpoints as EndpointRepository).changes.collect(DispatchAction(owner, 2))
            else -> owner.sessions.updates.collect(DispatchAction(owner, 3))
        }
    }
}
