/*
 * Waits timeoutMillis and then ends a government-ID recording that is still running. In Upload
 * mode it stops the recording, deletes the resulting file, and logs either a stop event or an
 * error event. In any mode, if the controller is not inactive, it logs a timed-out state and calls
 * session.onTimeout.
 */
package unnamed

import com.jalrador.sdk2.inquiry.tracking.model.GovIdCaptureState
import com.jalrador.sdk2.inquiry.tracking.model.GovernmentIdStateEventData
import java.io.File
import kotlinx.coroutines.delay

class RecordingTimeoutCoroutine(
    val timeoutMillis: Long,
    val session: GattContinuation,
    val captureSettings: CaptureSettings,
) : suspend (CoroutineScope2) -> Unit {

    override suspend fun invoke(scope: CoroutineScope2) {
        delay(timeoutMillis)
        val cameraController = session.cameraController
        // timeoutJob is cleared before the inactive check, so it ends up null even when the
        // recording had already stopped.
        session.timeoutJob = null
        if (cameraController.stateFlow().value is InactiveState) return
        if (captureSettings.captureMode == CaptureMode.Upload) {
            cameraController.stopRecording()
                .onSuccess { file: File ->
                    file.delete()
                    session.trackingEventsLogger.logVideoStopEvent(
                        "government-id",
                        captureSettings.captureMode.toString(),
                    )
                }
                .onFailure {
                    session.trackingEventsLogger.logVideoErrorEvent(
                        "government-id",
                        captureSettings.captureMode.toString(),
                        null,
                        ErrorFormatter.describe(it),
                    )
                }
        }
        session.trackingEventsLogger.logGovernmentIdStateEvent(
            GovernmentIdStateEventData(GovIdCaptureState.RECORDING_TIMED_OUT, null),
        )
        // onTimeout may be null; in that case the timeout is only logged.
        session.onTimeout?.invoke(TimeoutSignal())
    }
}
