/*
 * Models the phases of moving between inquiry states as a closed set of parcelable cases, so the
 * current phase can be written to a Parcel and a when over it must handle all four cases.
 */
package com.jalrador.sdk2.inquiry.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.PollingMode

internal sealed class TransitionStatus : Parcelable {

  @Parcelize
  data class Transitioning(val transitionData: TransitionWorker.TransitionData) : TransitionStatus()

  /**
   * With no arguments, this uses blocking polling and does not reuse the workflow.
   */
  @Parcelize
  data class CheckingForNextState(
    val pollingMode: PollingMode = PollingMode.Blocking,
    val canReuseWorkflow: Boolean = false
  ) : TransitionStatus()

  @Parcelize
  data object TransitioningBack : TransitionStatus()

  @Parcelize
  data class UpdateInquirySession(
    val nextStep: InquiryState?,
    val canReuseWorkflow: Boolean
  ) : TransitionStatus()

}
