/*
 * Holds one security alert and derives its display fields from optional server details; without
 * those details each derived field is null and canQuarantine is false. Expiry works only when both
 * an expiration and a clock are supplied.
 */
package com.welsarix.duokit.model

import clock.Clock

data class SecurityAlertInfo(
  val serverNotificationId: String,
  val pkey: String,
  private val cyraRenUrgservName: String? = null,
  private val info: SecurityAlertNotificationInfo? = null,
  val expiration: Long? = null,
  private val clock: Clock? = null,
) {
  val isUpdatedFromServer: Boolean = info != null
  // Only an unambiguous match resolves to a type; none or several give null
  val cyraRenType: CyraRenType? =
    if (cyraRenUrgservName == null) null else
      CyraRenType.entries.singleOrNull { it.urgservName == cyraRenUrgservName }

  val changeLocation: String? = info?.location
  val authFactorType: String? = info?.authFactorType
  val authFactorName: String? = info?.authFactorName
  /**
   * Scales time by 1000, e.g. 1.5 becomes 1500, and drops any fraction left over.
   */
  val changeTime: Long? = if (info == null) null else (info.time * 1000.0F).toLong()
  val username: String? = info?.username
  val ipAddress: String? = info?.ipAddress
  val canQuarantine: Boolean = info?.canQuarantine ?: false
  val ssoEmail: String? = info?.ssoEmail
  val nonSensitiveDebugInfo: Map<String, String> = mapOf("type" to (cyraRenUrgservName ?: "null"))
  val identityVerificationId: String? = info?.identityVerificationId
  var isScheduledForExpiry: Boolean = false

  fun isExpired(): Boolean {
    // Without an expiration or a clock the alert never expires, and zero seconds left already
    // counts as expired.
    return secondsUntilExpired()?.let { it <= 0 } ?: false
  }

  fun isIdentityVerification(): Boolean {
    return cyraRenType == CyraRenType.IDENTITY_VERIFICATION
  }

  fun secondsUntilExpired(): Long? {
    return if (expiration != null && clock != null) {
      // Integer division truncates to whole seconds, e.g. 1,700,000,999 ms gives 1,700,000.
      val currentTime = (clock.currentTimeMillis() / 1000)
      expiration - currentTime
    } else {
      null
    }
  }
}
