/*
 * Wearable request for an OTP by pkey; forceRefresh has no default.
 */
package com.welsarix.duokit.util

data class WearableOtpRequest(
    val pkey: String,
    val forceRefresh: Boolean,
)
