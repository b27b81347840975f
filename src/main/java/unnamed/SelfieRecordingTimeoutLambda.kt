/*
 * Waits for a fixed timeout, then handles a selfie recording whose camera session is still not
 * idle. It calls requestFocus and deletes the file that a successful call returns. It then logs a
 * RECORDING_TIMED_OUT tracking event and reports RecordingTimedOut to the optional onTimeout
 * callback.
 */
package unnamed

import com.jalrador.sdk2.inquiry.tracking.model.SelfieCaptureState
import com.jalrador.sdk2.inquiry.tracking.model.SelfieCaptureStateEventData
import kotlinx.coroutines.delay

class SelfieRecordingTimeoutLambda(
    private val timeoutConfig: TimeoutConfig,
    private val selfieCapture: SelfieCapture
) {
    suspend operator fun invoke() {
        val camera = selfieCapture.camera

        // The cast throws ClassCastException unless the config is a FixedTimeoutConfig.
        delay((timeoutConfig as FixedTimeoutConfig).timeoutMillis)
        val session = camera.session.value

        // The session is read only after the delay; an IdleState session means nothing is done.
        if (session !is IdleState) {
            camera.requestFocus().onSuccess { videoPath ->
                videoPath.delete()
            }
            selfieCapture.trackingLogger.logSelfieCaptureStateEvent(
                SelfieCaptureStateEventData(
                    SelfieCaptureState.RECORDING_TIMED_OUT,
                    "local_video",
                    null
                )
            )
            // When onTimeout is null, the timeout is only logged.
            selfieCapture.onTimeout?.invoke(RecordingTimedOut())
        }
    }
}
