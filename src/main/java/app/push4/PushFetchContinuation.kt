package app.push4

import accounts.DuoAccount

/**
 * Same pattern with a DenyRequest. A null target is passed through as is.
 */
internal suspend fun PushTransactionRepository.pushFetchContinuation(
    duoAccount: DuoAccount,
    target: String?,
    fromUserAction: Boolean,
    peerAllowed: Boolean,
    peerDenied: Boolean,
    peerOutdated: Boolean
): ReplyResult<PushResponse> = executeRequest(
    DenyRequest(this, duoAccount, target, fromUserAction, peerAllowed, peerDenied, peerOutdated),
    duoAccount
)
