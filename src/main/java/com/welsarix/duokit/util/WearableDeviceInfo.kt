/*
 * Wearable state record; @Keep stops shrinkers renaming it; appVersion, model and osVersion may be
 * null.
 */
package com.welsarix.duokit.util

import androidx.annotation.Keep

@Keep
data class WearableDeviceInfo(
    val notificationsEnabled: Boolean,
    val appVersion: String?,
    val manufacturer: String,
    val model: String?,
    val hasPasscode: Boolean,
    val osVersion: String?,
)
