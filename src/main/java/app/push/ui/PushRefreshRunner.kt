package app.push.ui

import app.push4.PushFlowContinuation
import app.push4.PushTransactionRepository

/**
 * Runs the push response for the host's transaction through the repository and returns its result.
 */
class PushRefreshRunner(private val host: TransactionDeniedViewModel) : suspend () -> Any? {

    override suspend operator fun invoke() = with(host) {
        with(pushTransaction) {
            // Throws ClassCastException if the repository is any other implementation.
            val repository = pushTransactionRepository as PushTransactionRepository
            // Transaction state and urgId go both into the continuation and alongside it.
            repository.executeAndRemove(
                PushFlowContinuation(repository, transactionState, urgId, pushReceived, true, false, pushData.enabled, false, null),
                transactionState,
                urgId
            )
        }
    }

}
