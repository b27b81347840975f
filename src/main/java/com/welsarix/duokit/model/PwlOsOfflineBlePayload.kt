package com.welsarix.duokit.model

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit
import clock.Clock
import com.google.gson.annotations.SerializedName
import unnamed.TimeRange

data class PwlOsOfflineBlePayload(
    val pkey: String,
    @SerializedName("exp") private val expirationMsec: Long,
    @SerializedName("time") private val timeMsec: Long,
    val uname: String,
    val integration: String,
    @SerializedName("encrypted_step_up_code_and_id") val encryptedStepUpCodeAndId: String,
    // When absent, toPushTransaction generates an ID from the service ID and the encrypted code.
    @SerializedName("txid")
    val transactionId: String?,
    /**
     * The transaction duration in seconds. Legacy-format payloads leave it unset or set it to
     * [LEGACY_FORMAT_TX_DURATION].
     */
    @SerializedName("tx_duration") private val transactionDurationSec: Long? = null
) {
    /**
     * Time window of an already authenticated transaction.
     */
    data class AuthenticatedMetadata(
        @SerializedName("time") val timeMsec: Long,
        @SerializedName("exp") val expMsec: Long
    ) {
        /**
         * For example, time 10,000 and exp 70,000 give -290,000 to 370,000 ms.
         */
        val allowedTimeRange: TimeRange
            get() = TimeRange(timeMsec - PEER_CLOCK_SKEW_TOLERANCE.inWholeMilliseconds,
                              expMsec + PEER_CLOCK_SKEW_TOLERANCE.inWholeMilliseconds)
        /**
         * This is negative when exp precedes time; dwellDurationMsec clamps it to 0.
         */
        val windowDurationMsec: Long
            get() = expMsec - timeMsec
    }

    /**
     * For legacy-format payloads, the payload's time window widened on both ends by
     * [PEER_CLOCK_SKEW_TOLERANCE]; null for any other payload.
     */
    val allowedTimeRangeForTransaction: TimeRange?
        get() =
            if ((transactionDurationSec == LEGACY_FORMAT_TX_DURATION.toLong(DurationUnit.SECONDS) ||
                    transactionDurationSec == null) &&
                expirationMsec - timeMsec == LEGACY_FORMAT_TX_DURATION.inWholeMilliseconds
            ) {
                // Applies only when the window is exactly 60,000 ms. For example, time 0 and exp
                // 60,000 give -300,000 to 360,000.
                TimeRange(
                    timeMsec - PEER_CLOCK_SKEW_TOLERANCE.inWholeMilliseconds,
                    expirationMsec + PEER_CLOCK_SKEW_TOLERANCE.inWholeMilliseconds
                )
            } else {
                // Payloads with any other duration or window length get no allowed range.
                null
            }

    fun toPushTransaction(
        clock: Clock,
        extractedCode: String,
        serviceId: String,
        osLoginId: String,
        org: String,
        authenticatedMetadata: AuthenticatedMetadata? = null
    ): PushTransaction {
        // The expiry is measured from the local clock, using the payload's window length.
        val transactionWindowDuration = dwellDurationMsec(authenticatedMetadata)
        // Only the window length comes from the payload, so the payload's absolute times never set
        // the expiry.
        val expirationTimeMsec = clock.currentTimeMillis() + transactionWindowDuration

        // Without a transaction ID in the payload, one is generated from the service ID and encrypted code.
        return PushTransaction(
            pkey = pkey,
            transaction = OfflineBleTransaction(
                expirationMsec = expirationTimeMsec,
                attributes = constructAttributes(org, authenticatedMetadata?.timeMsec ?: timeMsec),
                passwordlessOsLoginId = osLoginId,
                offlineBleServiceId = serviceId,
                extractedStepUpCode = extractedCode,
                id = transactionId
                    ?: "offline-$serviceId-$encryptedStepUpCodeAndId"
            ),
            clock = clock,
            fetchMethodUsed = PushTransaction.FetchMethodUsed.APP_FOREGROUNDED,
            localExpirationTimeSec = expirationTimeMsec / 1000L
        )
    }

    /**
     * Builds two rows of label/value pairs. The time is shown in whole seconds, truncated.
     */
    private fun constructAttributes(org: String, displayTimeMsec: Long): List<List<List<String>>> {
        return listOf(
            listOf(
                listOf("Integration", integration),
                listOf("Organization", org)
            ),
            listOf(
                listOf("Time", (displayTimeMsec / 1000).toString()),
                listOf("Username", uname)
            )
        )
    }

    /**
     * Prefers the authenticated window over the payload's own. A negative window (exp before time)
     * is clamped to 0, so the transaction expires at once.
     */
    private fun dwellDurationMsec(authenticatedMetadata: AuthenticatedMetadata?) =
        (
            authenticatedMetadata?.windowDurationMsec
                ?: (expirationMsec - timeMsec)
            ).coerceAtLeast(0L)

    companion object {
        val PEER_CLOCK_SKEW_TOLERANCE: Duration = 5.minutes

        /**
         * The transaction duration assumed for legacy-format payloads.
         */
        val LEGACY_FORMAT_TX_DURATION: Duration = 1.minutes
    }
}
