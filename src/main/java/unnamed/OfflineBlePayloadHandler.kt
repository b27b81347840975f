/*
 * Requests offline payloads over a Bluetooth GATT request and stores valid ones as push
 * transactions. syncPendingPayloads gathers one item per attribute of each Duo account that has
 * capabilities and, when the feature flag is on, launches sendPayloads; a success goes to
 * handlePayload, which parses it, finds the account, decrypts the step-up code through
 * decryptPayload and stores a transaction only if the current time falls in the allowed range.
 * Failures end in OsLogonLogger calls instead of reaching the caller.
 */
package unnamed

import android.util.Base64
import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue
import com.welsarix.duokit.model.PushTransaction
import com.welsarix.duokit.model.PwlOsOfflineBlePayload
import kotlin.text.Charsets
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class OfflineBlePayloadHandler(
    private val network: BluetoothGattClient,
    private val accountRepository: AccountSource,
    private val featureFlags: ActivationCodeSource,
    private val scope: CoroutineScope,
    private val cipher: PayloadCipher,
    private val keyProvider: CryptoHolder,
    private val payloadSerializer: JsonParser,
    private val clock: WallClock,
    private val transactionSender: TransactionStore,
    private val config: Config,
    private val analytics: Logger5,
    private val payloadParser: Wrapper,
) : PayloadHandler {

    var pendingJob: Job? = null
    private val completion = Mutex()

    companion object {
        // 60 seconds as milliseconds, 60000, passed as the GATT request timeout.
        @JvmField
        val TIMEOUT: Long = 60.seconds.inWholeMilliseconds
    }

    suspend fun sendPayloads(payloads: List<PayloadItem>) {
        try {
            val request = PayloadRequest(config.endpoint, payloads, config.credentials)
            // Runs the request on the network's dispatcher, sending just the payload values.
            val result = withContext(
                network.dispatcher,
                GattRequestBlock(
                    network,
                    request,
                    TIMEOUT,
                    5,
                    payloads.map { it.value },
                    "2a8e3fca-cbdf-47e3-bce2-1d161e0f44ab",
                    true,
                    false,
                    null
                )
            )
            // A failure throws, and the catch below turns it, like any other throwable, into a
            // logger stop.
            when (result) {
                is RequestFailure -> throw RequestFailedException(null, 3)
                is RequestSuccess -> {
                    // The cast assumes success carries a SignedPayload; its transaction ID later
                    // also serves as the service ID for key lookup.
                    val response = result.value as SignedPayload
                    handlePayload(response.payload, response.transactionId)
                }
            }
        } catch (t: Throwable) {
            // Catches Throwable, so nothing from the request or its handling reaches the launching
            // scope, cancellation included.
            OsLogonLogger.stop()
        }
    }

    private fun decryptPayload(payload: String, account: DuoAccount, serviceId: String): DecryptedPayload? {
        try {
            // Null when the account has no capabilities map or no entry for serviceId.
            val serviceKeyBase64 = account.capabilitiesMap?.get(serviceId) ?: return null
            // A null keyMaterial throws, which the outer catch turns into a null result.
            val key = keyProvider.deriveKey(serviceKeyBase64, account.keyMaterial!!)
            val decrypted = cipher.decrypt(payload, key) ?: return null
            // The decrypted text is "<step up code>:<Base64 metadata JSON>"; the metadata part is optional.
            val stepUpCode = decrypted.substringBefore(":")
            // For "123456:abc" the code is "123456" and "abc" is decoded; for "123456" alone the
            // metadata is null.
            val encodedMetadata = decrypted.substringAfter(":", "")
            val metadata = if (encodedMetadata.length != 0) {
                try {
                    val json = String(Base64.decode(encodedMetadata, Base64.NO_WRAP), Charsets.UTF_8)
                    // Metadata counts only if it parses with nonzero timeMsec and expMsec; bad
                    // Base64 or JSON gives null metadata without failing decryption.
                    val parsed = payloadParser.jsonParser.parse(
                        PwlOsOfflineBlePayload.AuthenticatedMetadata::class.java,
                        json
                    ) as PwlOsOfflineBlePayload.AuthenticatedMetadata?
                    if (parsed == null || parsed.timeMsec == 0L || parsed.expMsec == 0L) {
                        null
                    } else {
                        parsed
                    }
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            return DecryptedPayload(stepUpCode, metadata)
        } catch (ignored: Exception) {
        }
        // Reached only when a step above throws.
        return null
    }

    private fun handlePayload(payloadJson: String, transactionId: String) {
        try {
            // Exception types other than the two caught below, such as a failed cast, escape to
            // the catch in sendPayloads.
            val payload = payloadSerializer.parse(PwlOsOfflineBlePayload::class.java, payloadJson) as PwlOsOfflineBlePayload
            val account = (accountRepository as AccountRepository2).findAccount(payload.pkey)
                ?: throw IllegalArgumentException("No Duo account found with service ID $transactionId")

            // transactionId picks the key entry in the account's capabilities map.
            val decrypted = decryptPayload(payload.encryptedStepUpCodeAndId, account, transactionId)
                ?: throw IllegalArgumentException("Could not decrypt step up code")
            val metadata = decrypted.metadata

            // A range from decrypted metadata wins; the payload's own range is the fallback.
            val timeRange = metadata?.allowedTimeRange
                ?: payload.allowedTimeRangeForTransaction

            // No range at all counts as stale. Example: with range 1000..5000 and now 6000, the
            // payload is dropped and reported.
            if (timeRange != null && clock.currentTimeMillis() in timeRange) {
                // A null from resolve throws, ending in OsLogonLogger.pause.
                val osLogonId = resolve(account, transactionId)
                    ?: throw IllegalArgumentException("could not find matching OS Logon Id")
                val pushTransaction: PushTransaction = payload.toPushTransaction(
                    clock,
                    decrypted.stepUpCode,
                    transactionId,
                    osLogonId,
                    account.publicKey!!,
                    metadata,
                )

                (transactionSender as TransactionRepository).storeTransaction(pushTransaction, false)
                // Returning skips the stale-payload report below.
                return
            }

            // Reached only for out-of-range or rangeless payloads: logs a resume and reports the
            // drop to analytics.
            OsLogonLogger.resume()
            (analytics as AnalyticsLogger).report(
                AnalyticsIssueEvent(DevAnalyticsIssue.DROPPED_STALE_OFFLINE_BLE_PAYLOAD, null)
            )
        } catch (e: IllegalPayloadException) {
            // Missing account, failed decryption or missing OS logon ID all end here as pause.
            OsLogonLogger.stop()
        } catch (e: IllegalArgumentException) {
            OsLogonLogger.pause()
        }
    }

    fun syncPendingPayloads() {
        // Only Duo accounts with a non-null capabilities map contribute; each attributesMap entry
        // becomes one item of account key, value and key, and a null in any of them throws.
        val payloads = (accountRepository as AccountRepository2).accountStore.getAll()
            .filterIsInstance<DuoAccount>()
            .mapNotNull { duoAccount ->
                duoAccount.capabilitiesMap?.let {
                    duoAccount.attributesMap.orEmpty().map { (key, value) ->
                        PayloadItem(
                            duoAccount.accountKey!!,
                            value!!,
                            key!!
                        )
                    }
                }
            }
            .flatten()

        // Nothing is launched when the flag is off or there are no items.
        val shouldFetchPayloads = featureFlags.isEnabled() && payloads.isNotEmpty()

        if (shouldFetchPayloads) {
            // Returns at once; the request and its handling run in the scope's coroutine.
            scope.launch { sendPayloads(payloads) }
        }
    }
}
