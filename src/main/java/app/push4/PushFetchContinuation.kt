package app.push4

import accounts.DuoAccount
import com.welsarix.duokit.model.ReplyPushTransaction

/**
 * Same pattern with a DenyRequest.
 */
internal suspend fun PushTransactionRepository.pushFetchContinuation(
    duoAccount: DuoAccount,
    target: String,
    fromUserAction: Boolean,
    peerAllowed: Boolean,
    peerDenied: Boolean,
    peerOutdated: Boolean
): ReplyPushTransaction = executeWithKeyRotation(
    DenyRequest(this, duoAccount, target, fromUserAction, peerAllowed, peerDenied, peerOutdated),
    duoAccount
) as ReplyPushTransaction
