/*
 * Holds the answer to an offline passwordless OS login transaction; Gson serializes each field
 * under its annotated key, and the last two fields default to null.
 */
package com.welsarix.duokit.model

import com.google.gson.annotations.SerializedName

data class PwlOsOfflineAnswer(
    @SerializedName("answer") val answer: String,
    @SerializedName("step_up_code") val stepUpCode: String,
    @SerializedName("txid") val transactionId: String,
    @SerializedName("encrypted_password") val encryptedPassword: String? = null,
    @SerializedName("is_biometric_auth_successful") val isBiometricAuthSuccessful: Boolean? = null,
)
