package com.welsarix.duokit.model

import unnamed.JsonName

data class ReplyPushTransaction(val stat: String?, val response: Response?): BaseReplyResponse {
  /**
   * Only a missing stat counts as malformed; a present non-OK stat is a well-formed failure.
   */
  override fun isMalformed(): Boolean {
    return stat == null
  }

  override fun isOk(): Boolean {
    // The match is exact and case-sensitive.
    return stat == "OK"
  }

  override fun getRemediationMessage(): RemediationMessage? {
    return RemediationMessage.fromReplyTransaction(this)
  }

  data class Response(
    @JsonName("remediation_msg")
    val remediationBody: String?,
    @JsonName("remediation_title")
    val remediationTitle: String?,
    @JsonName("pwl_os_logon_id")
    var passwordlessOsLoginId: String?,
    @JsonName("pwl_os_logon_encrypted_secret")
    var passwordlessOsLoginEncryptedSecret: String?,
    @JsonName("pwl_os_logon_offline_phone_symmetric_key")
    var passwordlessOsOfflineWrappedSymmetricKey: String?,
  )
}
