/*
 * Notification content for a wearable; actions defaults to null when omitted.
 */
package com.welsarix.duokit.util

data class WearableNotificationData(
    val id: String,
    val title: String,
    val body: String,
    val pkey: String,
    val actions: List<WearableNotificationAction>? = null
)
