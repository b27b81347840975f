/*
 * Wraps a single security alert reply, counted as ok only when stat is "OK" and a response is
 * present.
 */
package com.welsarix.duokit.model

data class FetchSecurityAlert(
    val stat: String?,
    val response: UrgservSecurityAlert?,
) : PushServiceResponse {
    override val isOk: Boolean
        get() = this.stat == "OK" && this.response != null

    override val isMalformed: Boolean
        get() = this.stat == null ||
            ( this.stat == "OK" && this.response == null )
}
