/*
 * Passes every argument unchanged to fetchReplyWithSecret and returns its result.
 */
package app.push4

import accounts.DuoAccount
import com.welsarix.duokit.model.ReplyPushTransaction

/**
 * A null from fetchReplyWithSecret is returned as is; the secret, replyFlag, countersignGas and
 * deviceInfo arguments may be null.
 */
internal suspend fun PushTransactionRepository.pushRequestContinuation(
    duoAccount: DuoAccount,
    pushId: String,
    fromUserAction: Boolean,
    peerAllowed: Boolean,
    peerDenied: Boolean,
    peerOutdated: Boolean,
    secret: String?,
    replyFlag: Boolean?,
    countersignGas: Long?,
    deviceInfo: String?,
    save: Boolean
): ReplyPushTransaction? = fetchReplyWithSecret(duoAccount, pushId, fromUserAction, peerAllowed, peerDenied, peerOutdated, secret, replyFlag, countersignGas, deviceInfo, save)
