package app.push.ui

import app.push4.PushFlowContinuation
import app.push4.PushTransactionRepository

/**
 * Reports the host's transaction as fraud and asks the server to mute the account's upcoming pushes
 * (the account has a mute duration); the transaction leaves the queue once answered. Returns the
 * repository's result.
 */
class PushRefreshRunner(private val host: TransactionDeniedViewModel) : suspend () -> Any? {

    override suspend operator fun invoke() = with(host) {
        with(pushTransaction) {
            // Throws ClassCastException if the repository is any other implementation.
            val repository = pushTransactionRepository as PushTransactionRepository
            // The account and urgId go both into the continuation and alongside it.
            repository.executeAndRemove(
                PushFlowContinuation(repository, duoAccount, urgId, pushReceived, true, false, pushData.openOnHandheld, false, null),
                duoAccount,
                urgId
            )
        }
    }

}
