/*
 * Decides the next government ID workflow state after an image is captured, once a captured-photo
 * tracking event has been logged. With video capture, an ID config and a false input.y.a, it
 * either enters a holographic torch delay or hands the image to ImageFlow.processCapturedImage.
 * When input.q is set and an ID config exists, it also goes straight to processing. Otherwise, for
 * a side ID part, it builds a WaitForAutocapture state and moves to ReviewCapturedImage carrying
 * that state. The new states are filled from values read off the current state.
 */
package unnamed

import android.content.Context
import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.inquiry.governmentid.CaptureConfig
import com.jalrador.sdk2.inquiry.governmentid.GovernmentId
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow
import com.jalrador.sdk2.inquiry.governmentid.IdConfig
import com.jalrador.sdk2.inquiry.governmentid.IdPart
import com.jalrador.sdk2.inquiry.tracking.TrackingEventsLogger
import com.jalrador.sdk2.inquiry.tracking.model.GovIdCaptureState
import com.jalrador.sdk2.inquiry.tracking.model.GovernmentIdStateEventData

class CapturedImageHandler(
    val context: Context,
    val captureSink: CaptureSink,
    val imageProcessor: ImageProcessor,
    val idPartResolver: IdPartResolver,
    val cameraCoordinator: CameraCoordinator,
    val metadataStore: MetadataStore,
    val stateFactory: StateFactory,
    val trackingLogger: TrackingEventsLogger,
    val timeProvider: TimeProvider
) {

    fun onImageCaptured(
        input: GovernmentIdWorkflow.Input,
        state: GovernmentIdState,
        stateMachine: StateMachineContext,
        config: CaptureConfig,
        toggleMapper: ToggleEventMapper,
        properties: CameraProperties,
        image: GovernmentId.GovernmentIdImage
    ) {
        val state1 = GovIdCaptureState.CAPTURED_PHOTO
        val method = CaptureMethods.fromImageSource(image.d)
        var part: IdPart.SideIdPart? = null
        val data = GovernmentIdStateEventData(state1, method)
        trackingLogger.logGovernmentIdStateEvent(data)

        // An auto-classify config yields null here, so both branches that need config1 are skipped
        // and control reaches the review path.
        val config1: IdConfig? = when (config) {
            is CaptureConfig.AutoClassifyConfig -> null
            is CaptureConfig.IdCaptureConfig -> config.a
        }

        // This branch returns on every path, so the input.q check and the review path run only
        // when it does not apply.
        if (ToggleEventMapper.usesVideoCapture(input) && config1 != null && !input.y.a) {
            val torchDelay = input.E
            val part1 = state.r()
            if (part1 is IdPart.SideIdPart) {
                part = part1
            }

            // The torch delay is entered only when the delay is positive, state.u() is empty and
            // the current part is a side part. For example, a torchDelay of 0 fails the check and
            // the image goes straight to processing.
            if (torchDelay != null && torchDelay > 0 && state.u().isEmpty() && part != null) {
                val list = state.u()
                val list1 = state.t()
                val partIndex = state.s()
                val state2 = state.p()
                val s1 = state.q()
                stateMachine.transitionTo(
                    GovernmentIdState.HolographicTorchDelay(
                        part,
                        list,
                        list1,
                        partIndex,
                        state2,
                        s1,
                        config1,
                        image,
                        properties,
                        torchDelay
                    )
                )
                return
            }

            ImageFlow.processCapturedImage(state, stateMachine, input, image, config1, toggleMapper, properties, false, null, 0, null, 3840)
            return
        }

        if (input.q && config1 != null) {
            ImageFlow.processCapturedImage(state, stateMachine, input, image, config1, toggleMapper, properties, false, null, 0, null, 3840)
            return
        }

        // When the current part is not a side part, no transition happens and the method ends
        // without changing state.
        val part2 = state.r() as? IdPart.SideIdPart
        if (part2 != null) {
            val list = state.u()
            val guides = com.jalrador.sdk2.inquiry.governmentid.x.e(input, part2.a)
            val list1 = state.t()
            val partIndex = state.s()
            val state2 = state.p()
            val s1 = state.q()
            val message = input.t.d
            val reviewCallback = ReviewCallback(stateMachine, toggleMapper, 0)
            val connectionStatus = ConnectionStatus.Disconnected
            // This autocapture state is only built here, not entered: it rides inside
            // ReviewCapturedImage, with a ReviewCallback bound to the same state machine and a
            // Disconnected connection status.
            val autocapture = GovernmentIdState.WaitForAutocapture(
                part2,
                list,
                config,
                guides,
                list1,
                partIndex,
                state2,
                connectionStatus,
                message,
                null,
                false,
                false,
                s1,
                null,
                reviewCallback,
                11776
            )

            val part4 = state.r() as? IdPart.SideIdPart
            if (part4 != null) {
                // These values come from the state machine's current state rather than the state
                // parameter. A null current state gives empty lists, index 0 and a null last
                // value.
                val state3 = stateMachine.currentState() as GovernmentIdState?
                val list2 = state3?.u() ?: emptyList()
                val state4 = stateMachine.currentState() as GovernmentIdState?
                val list3 = state4?.t() ?: emptyList()
                val state5 = stateMachine.currentState() as GovernmentIdState?
                val i = state5?.s() ?: 0
                val state6 = stateMachine.currentState() as GovernmentIdState?
                val s2 = state6?.q()
                stateMachine.transitionTo(
                    GovernmentIdState.ReviewCapturedImage(
                        part4,
                        list2,
                        config,
                        image,
                        list3,
                        i,
                        autocapture,
                        properties,
                        null,
                        false,
                        s2
                    )
                )
            }
        }
    }
}
