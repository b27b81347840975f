package com.welsarix.duokit.model

import unnamed.mw7

/**
 * The password and biometric fields default to null when omitted.
 */
data class PwlOsOfflineAnswer(
    @mw7("answer") val answer: String,
    @mw7("step_up_code") val stepUpCode: String,
    @mw7("txid") val transactionId: String,
    @mw7("encrypted_password") val encryptedPassword: String? = null,
    @mw7("is_biometric_auth_successful") val isBiometricAuthSuccessful: Boolean? = null,
)
