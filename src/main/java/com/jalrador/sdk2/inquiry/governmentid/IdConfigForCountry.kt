/*
 * Groups the document configurations offered for one country, under its name and code, as
 * parcelable data.
 */
package com.jalrador.sdk2.inquiry.governmentid

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IdConfigForCountry(
  val countryName: String,
  val countryCode: String,
  val ids: ArrayList<IdConfig>,
) : Parcelable
