/*
 * Defines a closed set of parcelable auto-capture rules in which each of the five variants carries
 * only an isRequired flag.
 */
package com.jalrador.sdk2.camera

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Being sealed, a when over AutoCaptureRule can cover every variant without an else branch.
 */
public sealed class AutoCaptureRule : Parcelable {
      @Parcelize
      public data class FrontRule(
    val isRequired: Boolean,
  ) : AutoCaptureRule(),
      Parcelable

      @Parcelize
      public data class BarcodePdf417Rule(
    val isRequired: Boolean,
  ) : AutoCaptureRule(),
      Parcelable

      @Parcelize
      public data class MrzRule(
    val isRequired: Boolean,
  ) : AutoCaptureRule(),
      Parcelable

      @Parcelize
      public data class TextExtractionRule(
    val isRequired: Boolean,
  ) : AutoCaptureRule(),
      Parcelable

      @Parcelize
      public data class FrontOrBackRule(
    val isRequired: Boolean,
  ) : AutoCaptureRule(),
      Parcelable
}
