/*
 * Holds parcelable camera settings whose defaults describe an unknown camera, and derives the
 * width-to-height aspect ratio from the resolution.
 */
package com.jalrador.sdk2.camera

import android.os.Parcelable
import android.util.Size
import kotlinx.parcelize.Parcelize
import unnamed.PoseTransition

@Parcelize
public class CameraProperties(
    val cameraId: String = "",
    val lensFacing: PoseTransition = PoseTransition.Unknown,
    val resolution: Size = Size(0, 0),
    val orientation: Int = 0,
    val zoomLevel: Int = 0,
  ) : Parcelable {
  /**
   * For 1920x1080 this gives about 1.778; a zero height returns 0.0 rather than dividing by zero.
   */
  public val aspectRatio: Double
    get() = if (resolution.height != 0) {
          resolution.width.toDouble() / resolution.height
        } else {
          0.0
        }
}
