/*
 * Holds a crashing event and its trace; @Keep stops shrinkers renaming fields.
 */
package com.welsarix.duokit.util

import androidx.annotation.Keep

@Keep
data class WearableAnalytics(
    val crashingEvent: String,
    val crashingTrace: String,
)
