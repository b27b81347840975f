/*
 * Gson-mapped security alert notification carrying its expiration, change type, notification id
 * and nested info as plain Java fields.
 */
package com.welsarix.duokit.model

import com.google.gson.annotations.SerializedName

data class UrgservSecurityAlert(
    @JvmField @field:SerializedName("notification_expiration") val expiration: Long,
    @JvmField @field:SerializedName("change_type") val changeType: String,
    @JvmField @field:SerializedName("notification_id") val notificationID: String,
    @JvmField @field:SerializedName("notification_info") val info: SecurityAlertNotificationInfo,
)
