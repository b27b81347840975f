package app.push4

import accounts.DuoAccount
import com.welsarix.duokit.model.ReplyPushTransaction
import kotlin.coroutines.Continuation

/**
 * Wraps the arguments in a FraudRequest and runs it for the same account.
 * [completion] is not used; it keeps the shape callers build this block with.
 */
class PushFlowContinuation(
    private val repository: PushTransactionRepository,
    private val duoAccount: DuoAccount,
    private val fallbackPushId: String,
    private val fromUserAction: Boolean,
    private val peerAllowed: Boolean,
    private val peerDenied: Boolean,
    private val peerOutdated: Boolean,
    private val isUsefulFlag: Boolean,
    completion: Continuation<*>?
) : suspend () -> ReplyPushTransaction {
    override suspend fun invoke(): ReplyPushTransaction = repository.executeWithKeyRotation(
        FraudRequest(repository, duoAccount, fallbackPushId, fromUserAction, peerAllowed, peerDenied, peerOutdated, isUsefulFlag),
        duoAccount
    ) as ReplyPushTransaction
}
