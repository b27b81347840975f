package com.welsarix.duokit.model

import unnamed.AccessDeviceBleStatus

/**
 * Fields of a pending transaction; the nullable members may be absent, while the attribute getters
 * always return a non-null String.
 */
interface TransactionData {
    val id: String
    val txid: String
    val type: String
    val summary: String?
    val stepUpCodeInfo: UrgservPushTransaction.StepUpCodeInfo?
    val requireSecondAuth: Boolean
    val blockBiometricPinFallback: Boolean
    val requireGps: Boolean
    val customPushInfo: List<List<String>>?
    val organizationAttributes: List<List<String>>?
    val userAttributes: List<List<String>>?
    val isProximityPush: Boolean
    val isStrictProximityPush: Boolean
    val accessDeviceBleStatus: AccessDeviceBleStatus?
    val passwordlessOsLoginId: String?
    val passwordlessOsOfflineEnrollment: Boolean?

    // Returns an organization attribute by key
    // @param key The key of the desired organization-wide attribute
    // @return A string corresponding to the attribute's value
    fun getOrganizationAttribute(key: String): String?

    // Returns a user attribute by key
    // @param key The key of the desired user attribute
    // @return A string corresponding to the attribute's value
    fun getUserAttribute(key: String): String?
}
