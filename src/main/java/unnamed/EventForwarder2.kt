/*
 * Turns each camera state collected from a flow into an effect on the session: it logs camera info
 * when ready, and reports a canceled result or a fatal error through the optional result callback.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class EventForwarder2(
    val processor: CameraSession,
) : FlowCollector<CameraState> {
    override suspend fun emit(value: CameraState) {
        when (value) {
            CameraStates.READY -> processor.trackingEventsLogger.logCameraInfoEvent(
                CameraInfoConverter.convert(processor.cameraController.cameraInfo())
            )

            CameraStates.CANCELED -> processor.resultCallback?.invoke(CanceledResult())
            is CameraErrorState -> {
                // Non-fatal errors are dropped here, and states other than these three cases are
                // ignored.
                if (value.isFatal) {
                    processor.resultCallback?.invoke(ErrorResult(value.error))
                }
            }
        }
    }
}
