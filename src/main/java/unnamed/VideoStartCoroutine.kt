/*
 * Starts recording through the captured recorder and acts on the returned Result. A true start
 * replaces the timeout job, and any success logs a start event, even one reporting false. A
 * failure logs an error event with the described exception.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Starts the video recording and logs the outcome; when recording started, the timeout job
 * is (re)started.
 */
class VideoStartCoroutine(
    val recording: RecordingTimeoutCoroutine,
    val session: CaptureSession,
    val scope: CoroutineScope,
    val timeout: Long,
) {
    suspend operator fun invoke() {
        val result = recording.recorder.startRecording()
        result.onSuccess { started ->
            if (started) {
                // The old job is cancelled first so that only one timeout runs per recording; the
                // new one runs on the IO dispatcher.
                recording.timeoutJob?.cancel()
                recording.timeoutJob = scope.launch(
                    Dispatchers.IO,
                    block = VideoTimeoutCoroutine(timeout, recording, session, null),
                )
            }
            recording.trackingEventsLogger.logVideoStartEvent("government-id", session.id.toString())
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            recording.trackingEventsLogger.logVideoErrorEvent(
                "government-id",
                session.id.toString(),
                null,
                ExceptionWrapper.describe(error),
            )
        }
    }
}
