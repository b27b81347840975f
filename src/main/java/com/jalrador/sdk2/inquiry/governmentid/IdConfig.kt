/*
 * Describes one kind of identity document as parcelable data: its key, icon, type, parts and a
 * per-side capture setup holding an overlay plus automatic and manual capture settings.
 */
package com.jalrador.sdk2.inquiry.governmentid

import android.os.Parcelable
import com.jalrador.sdk2.camera.AutoCaptureRuleSet
import kotlinx.parcelize.Parcelize
import unnamed.IdIcon
import unnamed.Side
import unnamed.IdType

@Parcelize
data class IdConfig(
  val idClassKey: String,
  val icon: IdIcon,
  val sideConfigs: ArrayList<IdSideConfig>,
  val parts: ArrayList<IdPart>,
  val type: IdType
) : Parcelable {
  @Parcelize
  data class IdSideConfig(
    val sideKey: String,
    val side: Side,
    val overlay: Screen.Overlay,
    val autoCaptureConfig: AutoCaptureConfig,
    val manualCaptureConfig: ManualCaptureConfig
  ) : Parcelable

  @Parcelize
  data class AutoCaptureConfig(val ruleSet: AutoCaptureRuleSet) : Parcelable {
    /**
     * Defaults to a rule set built from an empty list.
     */
    constructor() : this(AutoCaptureRuleSet(listOf()))
  }

  @Parcelize
  data class ManualCaptureConfig(
    val isEnabled: Boolean,
    val delayMs: Long
  ) : Parcelable

  fun findSideConfig(side: Side): IdSideConfig {
    // Throws NoSuchElementException when no side matches; with duplicate sides the earliest listed
    // wins.
    return sideConfigs.first { it.side == side }
  }
}
