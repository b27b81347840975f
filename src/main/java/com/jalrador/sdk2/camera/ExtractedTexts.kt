/*
 * Carries a date of birth and an expiration date as a parcelable pair.
 */
package com.jalrador.sdk2.camera

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
public data class ExtractedTexts(
    val dateOfBirth: Date,
    val expirationDate: Date
  ) : Parcelable
