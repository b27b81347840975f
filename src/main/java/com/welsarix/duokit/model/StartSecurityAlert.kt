package com.welsarix.duokit.model

import unnamed.mw7

data class StartSecurityAlert(
    @JvmField val stat: String?,
    @JvmField val response: Response?
) : PushServiceResponse {

    override fun isOk(): Boolean {
        return "OK" == stat && response != null
    }

    /**
     * A non-OK stat with a null response counts as neither OK nor malformed.
     */
    override fun isMalformed(): Boolean {
        return stat == null || ("OK" == stat && response == null)
    }

    data class Response(
        @JvmField val status: String,
        @field:mw7("expires_at") @JvmField val expiresAt: Double
    )
}
