/*
 * Parcelable parts of an ID document; the one variant shown names a single side.
 */
package com.jalrador.sdk2.inquiry.governmentid

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.Side

sealed class IdPart : Parcelable {
  @Parcelize
  data class SideIdPart(val side: Side) : IdPart()
}
