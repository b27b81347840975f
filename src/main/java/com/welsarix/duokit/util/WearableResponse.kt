/*
 * Models every result a wearable request can return as one case of a sealed class, so a when over
 * it covers each case without an else branch.
 */
package com.welsarix.duokit.util

import accounts.OtpAccount

sealed class WearableResponse {
    data object OK : WearableResponse()
    data class Error(val message: String) : WearableResponse()
    data class Locked(val message: WearableMessage) : WearableResponse()
    data class Accounts(val accounts: List<OtpAccount>) : WearableResponse()
    data class DeviceInfo(
        val notificationsEnabled: Boolean,
        val appVersion: String?,
        val manufacturer: String,
        val model: String?,
        val hasPasscode: Boolean,
        val osVersion: String?
    ) : WearableResponse()
    /**
     * invalidCode defaults to false, so a reply built from didSucceed alone never reports a bad
     * code.
     */
    data class TransactionReply(
        val didSucceed: Boolean,
        val invalidCode: Boolean = false
    ) : WearableResponse()

    data class OTP(val otp: WearableOtp) : WearableResponse()
}
