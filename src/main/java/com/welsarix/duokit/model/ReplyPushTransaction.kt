/*
 * Models the reply to a push transaction, with its status and a nested Response whose remediation
 * text and passwordless login fields Gson maps from snake_case JSON keys. The whole reply is
 * handed to RemediationMessage.fromReplyTransaction to build the remediation message.
 */
package com.welsarix.duokit.model

import com.google.gson.annotations.SerializedName

data class ReplyPushTransaction(val stat: String?, val response: Response?): BaseReplyResponse {
  override val isMalformed: Boolean get() {
    return stat == null
  }

  override val isOk: Boolean get() {
    // The match is case-sensitive, so "ok" is not OK, and a null stat is both malformed and not
    // OK.
    return stat == "OK"
  }

  override val remediationMessage: RemediationMessage? get() {
    return RemediationMessage.fromReplyTransaction(this)
  }

  data class Response(
    @SerializedName("remediation_msg")
    val remediationBody: String?,
    @SerializedName("remediation_title")
    val remediationTitle: String?,
    @SerializedName("pwl_os_logon_id")
    var passwordlessOsLoginId: String?,
    @SerializedName("pwl_os_logon_encrypted_secret")
    var passwordlessOsLoginEncryptedSecret: String?,
    @SerializedName("pwl_os_logon_offline_phone_symmetric_key")
    var passwordlessOsOfflineWrappedSymmetricKey: String?,
  )
}
