package app.push.ui

import accounts.DuoAccount
import app.push4.PushTransactionRepository
import app.push4.pushFetchContinuation
import com.welsarix.duokit.model.PushTransaction
import kotlinx.coroutines.CoroutineScope

/**
 * Submits the response for [transaction] through the push transaction repository.
 */
class SendPushResponse(private val owner: PushDependencies, private val session: DuoAccount, private val transaction: PushTransaction) :
    suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        transaction.run {
            // Always reports the transaction as not passed and not inline-authenticated, using its
            // own urgId and pushReceived values.
            val repository = owner.pushTransactionRepository as PushTransactionRepository
            // The failure is reported as a deny of the transaction.
            repository.executeAndRemove({ repository.pushFetchContinuation(session, urgId, pushReceived, false, false, false) }, session, urgId)
        }
    }
}
