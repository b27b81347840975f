/*
 * Maps the camera's stop-recording Result onto tracking events and listener calls. Success logs a
 * stop event, passes the file to onVideoCaptured and then calls onComplete. Failure always logs an
 * error event.
 */
package unnamed

/**
 * Stops the selfie video recording, logs the outcome and notifies the listener.
 */
class SelfieVideoStopper(
    private val camera: CameraController,
    private val controller: SelfieScreenController,
    private val callbacks: CaptureListener,
    private val config: SelfieCaptureConfig,
) {
    suspend fun run() {
        // The listener must be a VideoCaptureListener for the cast to succeed. On a cancelled
        // capture, neither onError nor onComplete is invoked.
        camera.stopRecording().fold(
            onSuccess = { file ->
                controller.trackingEventsLogger.logVideoStopEvent("selfie", config.captureMethod.name)
                (callbacks as VideoCaptureListener).onVideoCaptured.invoke(file)
                callbacks.onComplete.invoke()
            },
            onFailure = { error ->
                controller.trackingEventsLogger.logVideoErrorEvent("selfie", config.captureMethod.name, null, error.toErrorMessage())
                // Cancelled captures are not reported as errors
                if (error !is CaptureCancelledException) {
                    config.onError.invoke(error)
                    (callbacks as VideoCaptureListener).onComplete.invoke()
                }
            },
        )
    }
}
