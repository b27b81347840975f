/*
 * Holds the review-screen actions for a captured government ID. Continue logs a button event, then
 * branches on the capture config: auto-classify configs send a step action into the action sink,
 * while ID capture configs continue capture with the reviewed ID and camera properties.
 * startAutoClassify builds a worker from the input's inquiry and session data plus the factory's
 * service and options, and runs it with a step handler.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.jalrador.sdk2.inquiry.governmentid.network.AutoClassifyWorker
import com.jalrador.sdk2.inquiry.governmentid.network.AutoClassifyWorkerFactory
import com.jalrador.sdk2.inquiry.tracking.TrackingEventsLogger
import com.jalrador.sdk2.inquiry.tracking.model.GovIdCaptureButtonType
import com.jalrador.sdk2.inquiry.tracking.model.GovernmentIdButtonEventData
import kotlin.reflect.typeOf
import unnamed.Lambdas
import unnamed.MultiStepFunction
import unnamed.ReferenceResolver
import unnamed.StepAction
import unnamed.ToggleEventMapper

object ReviewImageActions {
  fun onContinueClicked(
    input: GovernmentIdWorkflow.Input,
    state: GovernmentIdState.ReviewImageState,
    referenceResolver: ReferenceResolver,
    toggleEventMapper: ToggleEventMapper,
    trackingEventsLogger: TrackingEventsLogger
  ): Unit = with(state) {
    // Logged before branching, so every continue click is tracked whatever the config.
    trackingEventsLogger.logGovernmentIdButtonClickEvent(
      GovernmentIdButtonEventData(GovIdCaptureButtonType.CONTINUE)
    )
    when (val config = captureConfig) {
      is CaptureConfig.AutoClassifyConfig -> referenceResolver.context.actionSink
        .send(Lambdas.action(MultiStepFunction(19)))
      is CaptureConfig.IdCaptureConfig -> CornerSize.continueCapture(
        state,
        referenceResolver,
        input,
        idForReview,
        config.idConfig,
        toggleEventMapper,
        cameraProperties
      )
    }
  }

  fun startAutoClassify(
    input: GovernmentIdWorkflow.Input,
    state: GovernmentIdState.ReviewImageState,
    referenceResolver: ReferenceResolver,
    toggleEventMapper: ToggleEventMapper,
    params: AutoClassifyWorkerFactory
  ): Unit = with(state) {
    // Passes the ID under review together with the start time and whether capture options are
    // enabled.
    val worker = AutoClassifyWorker(
      input.inquiryId,
      input.sessionToken,
      input.templateId,
      input.accountId,
      params.service,
      idForReview,
      params.options,
      AutoClassifyWorker.SupplementaryData(),
      input.startedAtMillis,
      input.captureOptions.enabled
    )

    // Built from the same resolver, mapper, input and state this action received.
    val handler = StepAction(referenceResolver, toggleEventMapper, input, state)
    Lambdas.runningWorker(referenceResolver, worker, typeOf<AutoClassifyWorker>(), "", handler)
  }
}
