/*
 * Holds a push transaction that Gson builds from JSON and exposes through the TransactionData
 * interface. The nested attributes list is read by position: group 0 holds the organization
 * attributes, group 1 the user attributes, and every later group is merged into the custom push
 * info. Single attribute lookups scan a group for a key-value pair. The raw BLE status label is
 * mapped to an AccessDeviceBleStatus only when it is read.
 */
package com.welsarix.duokit.model

import unnamed.AccessDeviceBleStatus
import com.google.gson.annotations.SerializedName

/**
 * Represents a push transaction as received from UrgServ.
 */
data class UrgservPushTransaction(
    @field:SerializedName("urgid")
    override val id: String,
    @field:SerializedName("require_touch_id")
    override val requireSecondAuth: Boolean = false,
    override val summary: String,
    override val type: String,
    @field:SerializedName("expiration")
    val expirationSec: Long,
    // [organization attributes, user attributes, custom push info...]
    private val attributes: List<List<List<String>>>,
    @field:SerializedName("new_keys_required")
    val mustRotateOnApprove: Boolean = false,
    @field:SerializedName("step_up_code_info")
    override val stepUpCodeInfo: StepUpCodeInfo?,
    @field:SerializedName("access_device_ble_status")
    private val accessDeviceBleStatusLabel: String? = null,
    @field:SerializedName("block_biometric_pin_fallback")
    override val blockBiometricPinFallback: Boolean = false,
    override val txid: String,
    @field:SerializedName("pwl_os_logon_id")
    override val passwordlessOsLoginId: String? = null,
    @field:SerializedName("is_proximity_push")
    override val isProximityPush: Boolean = false,
    @field:SerializedName("is_strict_proximity_push")
    override val isStrictProximityPush: Boolean = false,
    @field:SerializedName("pwl_os_offline_enrollment")
    override val passwordlessOsOfflineEnrollment: Boolean?,
    @field:SerializedName("require_gps")
    override val requireGps: Boolean = false,
) : TransactionData {

    /**
     * Every group from index 2 onward is concatenated into one list of pairs; for example, groups
     * [[a,b]] and [[c,d],[e,f]] at indices 2 and 3 yield [[a,b],[c,d],[e,f]].
     */
    override val customPushInfo: List<List<String>>
        get() =
            if (attributes.size < 3)
                /**
                 * With fewer than three groups there is no custom info, which also keeps the slice
                 * range from being empty or inverted.
                 */
                emptyList()
            else
                attributes
                    .slice(2 until attributes.size)
                    .fold(emptyList()) { acc, item ->
                        acc + item
                    }

    /**
     * first() throws if attributes is empty.
     */
    override val organizationAttributes: List<List<String>>
        get() = attributes.first()

    override fun getOrganizationAttribute(key: String): String? =
        findAttribute(key, organizationAttributes)

    /**
     * Indexing throws if attributes has fewer than two groups.
     */
    override val userAttributes: List<List<String>>
        get() = attributes[1]

    override fun getUserAttribute(key: String): String? =
        findAttribute(key, userAttributes)

    /**
     * Each entry is read as key at index 0 and value at index 1; on duplicate keys the first match
     * wins.
     */
    private fun findAttribute(key: String, attributes: List<List<String>>): String? =
        attributes.find { it.first() == key }?.get(1)

    override val accessDeviceBleStatus: AccessDeviceBleStatus? get() =
        accessDeviceBleStatusLabel?.let {
            // A label missing from byLabel yields null, the same as an absent label.
            AccessDeviceBleStatus.byLabel[it]
        }

    data class StepUpCodeInfo(
        @JvmField
        @field:SerializedName("num_digits")
        val numDigits: Int?,
    )
}
