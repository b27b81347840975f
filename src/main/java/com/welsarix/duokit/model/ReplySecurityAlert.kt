/*
 * Status-only reply: a null stat is malformed, and only "OK" succeeds.
 */
package com.welsarix.duokit.model

data class ReplySecurityAlert(@JvmField val stat: String?) : PushServiceResponse {
  override val isMalformed: Boolean get() {
    return stat == null
  }

  override val isOk: Boolean get() {
    return stat == "OK"
  }
}
