package app.push.ui

import app.push2.RegistrationResult
import app.push4.PushTransactionRepository
import app.push4.pushFetchContinuation
import com.welsarix.duokit.model.ReplyPushTransaction

/** "It was a mistake": a plain deny of the transaction, which then leaves the queue. */
suspend fun TransactionDeniedViewModel.denyTransactionMistake(): RegistrationResult<ReplyPushTransaction> {
    val repository = pushTransactionRepository2 as PushTransactionRepository
    val account = duoAccount
    return repository.executeAndRemove(
        { repository.pushFetchContinuation(account, pushTransaction.urgId, pushTransaction.pushReceived, false, pushData.openOnHandheld, false) },
        account,
        pushTransaction.urgId,
    )
}
