/*
 * Wraps text found on an image in a parcelable value.
 */
package com.jalrador.sdk2.camera

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class ImageIdMetadata(
    val textOnImage: String,
  ) : Parcelable {
}
