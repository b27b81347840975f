/*
 * Wraps a security alert list reply; a null stat, or "OK" without a response, counts as malformed.
 */
package com.welsarix.duokit.model

data class FetchSecurityAlertList(
    val stat: String?,
    val response: Response?,
) : PushServiceResponse {
    override val isOk: Boolean
        get() = this.stat == "OK" && this.response != null

    override val isMalformed: Boolean
        get() = this.stat == null ||
            ( this.stat == "OK" && this.response == null )

    data class Response(val notifications: List<UrgservSecurityAlert>)
}
