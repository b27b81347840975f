/*
 * Models one pending approval request for the enrolled key named by pkey, built by one of three
 * constructors: from a fetched transaction, from an offline BLE transaction, or directly for
 * inline auth with no transaction data. Each constructor sets every flag, either copying it from
 * its source or fixing it, and stores an absolute expiry in device-clock seconds.
 * secondsUntilExpired and isExpired then compare that stored expiry with the injected clock.
 */
package com.welsarix.duokit.model

import clock.Clock
import com.google.gson.annotations.SerializedName

/**
 * Representation of a push transaction handled by the Duo SDK, built from an [UrgservPushTransaction],
 * an [OfflineBleTransaction] or an inline auth request.
 */
class PushTransaction {

    // The pkey for the enrolled key that will be used to approve this transaction
    val pkey: String

    val urgId: String

    /**
     * Null only when built by the inline auth constructor; hasTransaction reports this.
     */
    val transaction: TransactionData?
    var fetchMethodUsed: FetchMethodUsed
    /**
     * Starts false and is set by none of the constructors.
     */
    var pushReceived: Boolean = false

    /**
     * True for a fetched transaction when it carries a passwordlessOsLoginId, always true for an
     * offline one, and passed in by the caller for inline auth.
     */
    val isPasswordlessOsLogon: Boolean
    val blockBiometricPinFallback: Boolean?
    val passwordlessOsLoginId: String?
    val requireGps: Boolean
    val isStrictProximityPush: Boolean
    val requireSecondAuth: Boolean
    val containsStepUpCode: Boolean
    val stepUpCodeInfo: UrgservPushTransaction.StepUpCodeInfo?
    val passwordlessOsOfflineEnrollment: Boolean?
    val mustRotateOnApprove: Boolean

    /**
     * Read by the fetch and inline constructors and by secondsUntilExpired, so expiry is computed
     * and checked against the same time source.
     */
    private val clock: Clock

    // Expiration helpers
    @SerializedName("localExpirationTime")
    val localExpirationTimeSec: Long

    /**
     * Gson reads and writes these two fields under the keys in their annotations rather than under
     * the property names.
     */
    @SerializedName("serverResponseTime")
    val serverResponseTimeSec: Long

    /*****************************
    Instantiating from an urgserv fetch
     *****************************/
    constructor(
        pkey: String,
        serverResponseTimeSec: Long,
        urgservPushTransaction: UrgservPushTransaction,
        clock: Clock,
        fetchMethodUsed: FetchMethodUsed
    ) {
        this.pkey = pkey
        this.clock = clock
        this.serverResponseTimeSec = serverResponseTimeSec
        this.transaction = urgservPushTransaction
        this.fetchMethodUsed = fetchMethodUsed

        this.stepUpCodeInfo = urgservPushTransaction.stepUpCodeInfo
        this.urgId = urgservPushTransaction.id
        this.requireSecondAuth = urgservPushTransaction.requireSecondAuth
        this.containsStepUpCode = urgservPushTransaction.stepUpCodeInfo?.numDigits != null
        val currSystemSeconds = clock.currentTimeMillis() / 1000
        // Shifts the server expiry onto the device clock by the offset between local time and the
        // server's response time: expirationSec 1000, serverResponseTimeSec 940 and a local time
        // of 950 give 1010, which keeps the same 60 seconds of life.
        this.localExpirationTimeSec =
            urgservPushTransaction.expirationSec + currSystemSeconds - serverResponseTimeSec
        this.blockBiometricPinFallback = urgservPushTransaction.blockBiometricPinFallback
        this.passwordlessOsLoginId = urgservPushTransaction.passwordlessOsLoginId
        this.isPasswordlessOsLogon = urgservPushTransaction.passwordlessOsLoginId != null
        this.isStrictProximityPush = urgservPushTransaction.isStrictProximityPush
        this.passwordlessOsOfflineEnrollment =
            urgservPushTransaction.passwordlessOsOfflineEnrollment
        this.mustRotateOnApprove = urgservPushTransaction.mustRotateOnApprove
        this.requireGps = urgservPushTransaction.requireGps
    }

    /****************************
    Instantiating from an offline transaction
     *****************************/
    constructor(
        pkey: String,
        transaction: OfflineBleTransaction,
        clock: Clock,
        fetchMethodUsed: FetchMethodUsed,
        localExpirationTimeSec: Long
    ) {
        this.pkey = pkey
        this.clock = clock
        // When set in this manner it has 60s of life from now
        this.serverResponseTimeSec = (transaction.expirationMsec / 1000) - DEFAULT_EXPIRATION_TIME_SEC

        this.transaction = transaction
        this.fetchMethodUsed = fetchMethodUsed
        this.localExpirationTimeSec = localExpirationTimeSec

        this.stepUpCodeInfo = transaction.stepUpCodeInfo
        this.urgId = transaction.id
        this.requireSecondAuth = transaction.requireSecondAuth
        // stepUpCodeInfo is read without a safe call here, unlike in the fetch constructor.
        this.containsStepUpCode = transaction.stepUpCodeInfo.numDigits != null
        this.blockBiometricPinFallback = transaction.blockBiometricPinFallback
        this.passwordlessOsLoginId = transaction.passwordlessOsLoginId
        this.isPasswordlessOsLogon = true
        this.isStrictProximityPush = transaction.isProximityPush
        this.passwordlessOsOfflineEnrollment = transaction.passwordlessOsOfflineEnrollment
        this.mustRotateOnApprove = false
        this.requireGps = transaction.requireGps
    }

    /****************************
    Instantiating from inline auth
     *****************************/
    constructor(
        pkey: String,
        urgId: String,
        requireSecondAuth: Boolean,
        containsStepUpCode: Boolean,
        clock: Clock,
        mustRotateOnApprove: Boolean,
        isPasswordlessOsLogon: Boolean = false,
        isStrictProximityPush: Boolean = false,
        requireGps: Boolean = false
    ) {
        this.pkey = pkey
        this.clock = clock

        this.urgId = urgId
        this.serverResponseTimeSec = clock.currentTimeMillis() / 1000
        this.transaction = null
        this.stepUpCodeInfo = null
        this.requireSecondAuth = requireSecondAuth
        this.containsStepUpCode = containsStepUpCode
        // Reads the clock again rather than reusing serverResponseTimeSec. With a current time of
        // 5000 s, the expiry is 5060.
        this.localExpirationTimeSec = (clock.currentTimeMillis() / 1000) + DEFAULT_EXPIRATION_TIME_SEC
        this.blockBiometricPinFallback = null
        this.passwordlessOsLoginId = null
        this.isPasswordlessOsLogon = isPasswordlessOsLogon
        this.isStrictProximityPush = isStrictProximityPush
        this.passwordlessOsOfflineEnrollment = null

        // Fixed for this constructor, whatever way the request arrived.
        fetchMethodUsed = FetchMethodUsed.PUSH_RECEIVED
        this.mustRotateOnApprove = mustRotateOnApprove
        this.requireGps = requireGps
    }

    /** A passwordless OS logon push is handled as one only while its feature is on. */
    fun isPasswordlessOSLogon(feature: app.di.Feature): Boolean = isPasswordlessOsLogon && feature.isEnabled()

    fun hasTransaction(): Boolean {
        return transaction != null
    }

    fun isExpired(): Boolean {
        // Zero seconds left already counts as expired.
        return secondsUntilExpired() <= 0L
    }

    fun getNumDigits() : Int?  {
        return stepUpCodeInfo?.numDigits
    }

    fun secondsUntilExpired(): Long {
        // Seconds left until the locally computed expiration time
        val nowNumSecond: Long = clock.currentTimeMillis() / 1000

        // Millisecond time is truncated to whole seconds, and the result goes negative once the
        // expiry has passed.
        return localExpirationTimeSec - nowNumSecond
    }

    /**
     * Each constant carries its own lowercase string label in value.
     */
    enum class FetchMethodUsed(val value: String) {
        APP_FOREGROUNDED("app_foregrounded"),
        PULL_TO_REFRESH("pull_to_refresh"),
        WEARABLE("wearable"),
        PUSH_RECEIVED("push_received"),
        INLINE_AUTH("inline_auth")
    }

    companion object {
        const val DEFAULT_EXPIRATION_TIME_SEC: Long = 60
    }
}
