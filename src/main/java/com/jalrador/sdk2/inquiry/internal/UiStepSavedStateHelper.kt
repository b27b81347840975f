/*
 * Holds one UI step's name, component type, label and parcelable components in a parcelable
 * record, so the whole step can be written to a Parcel.
 */
package com.jalrador.sdk2.inquiry.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

internal class UiStepSavedStateHelper {

  @Parcelize
  class UiStepUiComponentConfig(
    val stepName: String,
    val componentType: String,
    val label: String,
    val uiComponents: kotlin.collections.List<Parcelable>,
  ) : Parcelable
}
