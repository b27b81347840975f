/*
 * Holds a push-service reply: a stat string plus a response that has a status and an "expires_at"
 * time.
 */
package com.welsarix.duokit.model

import com.google.gson.annotations.SerializedName

data class StartSecurityAlert(
    @JvmField val stat: String?,
    @JvmField val response: Response?
) : PushServiceResponse {

    override val isOk: Boolean get() {
        return "OK" == stat && response != null
    }

    override val isMalformed: Boolean get() {
        // A non-OK stat such as "FAIL" with no response is neither OK nor malformed.
        return stat == null || ("OK" == stat && response == null)
    }

    data class Response(
        @JvmField val status: String,
        @field:SerializedName("expires_at") @JvmField val expiresAt: Double
    )
}
