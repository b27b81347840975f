/*
 * Bundles an image's luminosity, two contrast measures and the sample count into one parcelable
 * value.
 */
package com.jalrador.sdk2.camera

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class ImageLightCondition(
    val luminosity: Double,
    val rmsContrast: Double,
    val lowHighContrast: Double,
    val sampleSize: Int
  ) : Parcelable {
}
