package com.welsarix.duokit.model

data class ReplySecurityAlert(@JvmField val stat: String?) : PushServiceResponse {
  /**
   * A null stat is malformed; any other non-OK value is not.
   */
  override fun isMalformed(): Boolean {
    return stat == null
  }

  override fun isOk(): Boolean {
    return stat == "OK"
  }
}
