package com.welsarix.duokit.model

/**
 * Reply response for an offline push; it always reports success.
 */
data object PwlOsOfflineReplyResponse : BaseReplyResponse {
    /**
     * These values are fixed: an offline reply is never malformed or remediated.
     */
    override val isOk: Boolean = true
    override val remediationMessage: Nothing? = null
    override val isMalformed: Boolean = false
}
