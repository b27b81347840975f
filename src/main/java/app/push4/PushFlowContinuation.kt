package app.push4

import accounts.DuoAccount

/**
 * Wraps the arguments in a FraudRequest and runs it for the same account. fallbackPushId may be
 * null.
 */
internal suspend fun PushTransactionRepository.pushFlowContinuation(
    duoAccount: DuoAccount,
    fallbackPushId: String?,
    fromUserAction: Boolean,
    peerAllowed: Boolean,
    peerDenied: Boolean,
    peerOutdated: Boolean,
    isUsefulFlag: Boolean
): ReplyResult<FetchPushTransactions> = executeRequest(
    FraudRequest(this, duoAccount, fallbackPushId, fromUserAction, peerAllowed, peerDenied, peerOutdated, isUsefulFlag),
    duoAccount
)
