package app.push.ui

import app.push2.RegistrationResult
import app.push4.PushFlowContinuation
import app.push4.PushTransactionRepository
import app.push4.pushFetchContinuation
import com.welsarix.duokit.model.ReplyPushTransaction
import kotlin.coroutines.Continuation

/**
 * Reports the denied push as fraud and asks the server to mute the account's upcoming pushes (the
 * account has a mute duration); the transaction leaves the queue once answered.
 */
class ReportFraudSuspend(
    private val presenter: TransactionDeniedViewModel,
    completion: Continuation<*>?,
) : suspend () -> RegistrationResult<ReplyPushTransaction> {
    override suspend fun invoke(): RegistrationResult<ReplyPushTransaction> {
        val repository = presenter.pushTransactionRepository2 as PushTransactionRepository
        val transaction = presenter.pushTransaction
        val account = presenter.transactionState
        return repository.executeAndRemove(
            PushFlowContinuation(repository, account, transaction.urgId, transaction.pushReceived, true, false, presenter.pushData.openOnHandheld, false, null),
            account,
            transaction.urgId,
        )
    }
}

/** "It was a mistake": a plain deny of the transaction, which then leaves the queue. */
suspend fun TransactionDeniedViewModel.denyTransactionMistake(): RegistrationResult<ReplyPushTransaction> {
    val repository = pushTransactionRepository2 as PushTransactionRepository
    val account = transactionState
    return repository.executeAndRemove(
        { repository.pushFetchContinuation(account, pushTransaction.urgId, pushTransaction.pushReceived, false, pushData.openOnHandheld, false) },
        account,
        pushTransaction.urgId,
    )
}
