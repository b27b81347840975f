/*
 * Checks that an offline transaction has not expired, then builds an approve, deny or fraud answer
 * for it and passes it through responseSerializer. The result is encrypted with a key derived from
 * the account's symmetric key for the transaction's service id. The encrypted payload is sent by
 * an OfflineReplySendTask on the sender's dispatcher, with a timeout equal to the time left before
 * expiration. Progress goes to a composite of a logging tracker and the caller's listener, with
 * ReplyStarted and ReplyFinished emitted around the send. A successful outcome returns the shared
 * response instance, and every other exit throws.
 */
package unnamed

import com.welsarix.duokit.clock.DefaultClock
import com.welsarix.duokit.model.OfflineBleTransaction
import com.welsarix.duokit.model.PwlOsOfflineAnswer
import com.welsarix.duokit.model.PwlOsOfflineReplyResponse
import kotlinx.coroutines.withContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class OfflineAnswerSubmitter(
    val responseSerializer: cp3,
    val keyStore: CryptoHolder,
    val encryptor: Encryptor,
    val sender: BluetoothGattClient,
    val clock: DefaultClock,
    val eventLogger: EventLogger,
) {

    @Throws(OfflineTransactionException::class)
    suspend fun submitAnswer(
        choice: OfflineAnswerChoice,
        transaction: OfflineBleTransaction,
        duoAccount: DuoAccount,
        listener: ReplyListener
    ): PwlOsOfflineReplyResponse {
        // An expiration equal to the current time still passes; only one strictly earlier throws,
        // e.g. expiration 1000 with now 1000 continues.
        if (transaction.expirationMsec < clock.currentTimeMillis()) {
            OfflineLog.trace()
            throw OfflineTransactionException()
        }

        val answer: PwlOsOfflineAnswer = when (choice) {
            is ApproveChoice -> {
                // An approval without a value fails here even when includeValue is false and the
                // value would not be sent.
                val approvalValue = choice.approvalValue ?: throw OfflineTransactionException()

                PwlOsOfflineAnswer(
                    "approve",
                    transaction.extractedStepUpCode,
                    transaction.txid,
                    approvalValue.takeIf { choice.includeValue },
                    choice.includeValue
                )
            }

            is DenyChoice ->
                PwlOsOfflineAnswer(
                    "deny",
                    transaction.extractedStepUpCode,
                    transaction.txid
                )

            is FraudChoice ->
                PwlOsOfflineAnswer(
                    "fraud",
                    transaction.extractedStepUpCode,
                    transaction.txid
                )
        }

        val plaintext: String = responseSerializer.i(answer)
        // A null key map or a map with no entry for this service id both end in
        // OfflineCryptoException.
        val symmetricKey = duoAccount.offlineSymmetricKeys?.get(transaction.offlineBleServiceId)
            ?: throw OfflineCryptoException("account missing offline symmetric key")

        // A null keyMaterial throws NullPointerException here, before anything is encrypted.
        val bs = keyStore.deriveKey(symmetricKey, duoAccount.keyMaterial!!)

        val encrypted = encryptor.encrypt(
            plaintext,
            bs
        ) ?: throw OfflineCryptoException("unable to encrypt payload")

        // A null pkey throws NullPointerException before any tracker event is emitted.
        val activeAccountId = duoAccount.pkey!!

        // Only an account mapped to exactly this service id is reported.
        val account = duoAccount.offlineBleServiceIds
            ?.entries
            ?.filter { it.value == transaction.offlineBleServiceId }
            ?.singleOrNull()
            ?.key
            ?: "<missing-or-non-unique>"

        // The logging tracker and the caller's listener receive the same events through this one
        // composite.
        val tracker = CompositeReplyTracker(
            arrayOf<ReplyTracker>(
                OfflineReplyTracker(
                    eventLogger.clock,
                    activeAccountId,
                    account,
                    transaction.offlineBleServiceId,
                    eventLogger.reporter
                ),
                listener
            )
        )

        // The finally block pairs ReplyFinished with ReplyStarted whether the send succeeds, fails
        // or throws.
        try {
            TrackerEvents.emit(tracker, ReplyStarted, null)
            // The time left is measured again here, e.g. expiration 10 000 ms with now 4 000 ms
            // gives a 6 000 ms timeout.
            val timeoutMillis = (transaction.expirationMsec - clock.currentTimeMillis())
                .toDuration(DurationUnit.MILLISECONDS)
                .inWholeMilliseconds
            OfflineLog.trace()
            // The send task runs as the block on sender.dispatcher, and its result is cast to
            // Outcome.
            val result = withContext(
                sender.dispatcher,
                OfflineReplySendTask(
                    timeoutMillis,
                    sender,
                    tracker,
                    transaction.offlineBleServiceId,
                    encrypted,
                    null
                )
            ) as Outcome

            // A Failure throws OfflineReplyFailedException, and ReplyFinished is still emitted
            // afterwards.
            return when (result) {
                is Success -> PwlOsOfflineReplyResponse.INSTANCE
                is Failure -> throw OfflineReplyFailedException()
            }
        } finally {
            TrackerEvents.emit(tracker, ReplyFinished, null)
        }
    }
}
