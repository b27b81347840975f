package com.welsarix.duokit.model

import unnamed.JsonKey

/**
 * No field has a default, unlike the push transaction.
 */
data class UrgservSecurityAlert(
    @JvmField @field:JsonKey("notification_expiration") val expiration: Long,
    @JvmField @field:JsonKey("change_type") val changeType: String,
    @JvmField @field:JsonKey("notification_id") val notificationID: String,
    @JvmField @field:JsonKey("notification_info") val info: SecurityAlertNotificationInfo,
)
