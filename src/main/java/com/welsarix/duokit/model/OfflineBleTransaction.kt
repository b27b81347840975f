/*
 * Adapts an offline BLE login transaction, read from JSON by Gson, to TransactionData. The
 * attributes list holds organization key-value pairs at index 0 and user pairs at index 1. The
 * flags are fixed when the object is built: the proximity, GPS and fallback flags stay false, a
 * second authentication is required, and the BLE status is ALLOWED.
 */
package com.welsarix.duokit.model

import unnamed.AccessDeviceBleStatus
import com.google.gson.annotations.SerializedName

/**
 * This represents data that an `OfflineBleTransaction` may contain.
 */
data class OfflineBleTransaction(
        @field:SerializedName("expiration") val expirationMsec: Long,
        private val attributes: List<List<List<String>>>,
        override val passwordlessOsLoginId: String,
        val offlineBleServiceId: String,
        val extractedStepUpCode: String,
        override val id: String,
) : TransactionData {
    override val txid: String = id
    override var isProximityPush = false
        private set
    override var isStrictProximityPush = false
        private set
    override var requireGps = false
        private set
    override var blockBiometricPinFallback = false
        private set
    override var passwordlessOsOfflineEnrollment = false
        private set
    override val requireSecondAuth = true
    override val type: String = TX_TYPE
    override val customPushInfo: List<List<String>> = emptyList()
    /**
     * Only the code's length is passed on; for example, a six-character code gives 6.
     */
    override val stepUpCodeInfo: UrgservPushTransaction.StepUpCodeInfo =
            UrgservPushTransaction.StepUpCodeInfo(extractedStepUpCode.length)

    /**
     * This runs during construction, so an empty attributes list throws here; a missing
     * Organization entry gives an empty summary.
     */
    override val summary: String = this.getOrganizationAttribute("Organization") ?: ""
    override val accessDeviceBleStatus: AccessDeviceBleStatus = AccessDeviceBleStatus.ALLOWED

    private fun findAttribute(key: String, attributes: List<List<String>>): String? {
        // The first pair whose key matches wins; a matching pair with no value element throws on
        // get(1).
        return attributes.firstOrNull { it.first() == key }?.get(1)
    }

    override fun getOrganizationAttribute(key: String): String? {
        return findAttribute(key, organizationAttributes)
    }

    override val organizationAttributes: List<List<String>>
        get() = attributes.first()

    override fun getUserAttribute(key: String): String? {
        return findAttribute(key, userAttributes)
    }

    override val userAttributes: List<List<String>>
        get() = attributes[1]

    companion object {
        const val TX_TYPE = "Login"
    }
}
