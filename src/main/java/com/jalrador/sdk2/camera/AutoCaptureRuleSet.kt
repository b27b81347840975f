/*
 * Wraps an ordered list of auto-capture rules in a parcelable value.
 */
package com.jalrador.sdk2.camera

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class AutoCaptureRuleSet(
    val rules: List<AutoCaptureRule>,
  ) : Parcelable {
}
