package unnamed

import com.jalrador.sdk2.inquiry.selfie.SelfieState
import kotlinx.coroutines.delay

/** Waits one second, then marks a capture state as ready to capture. */
fun captureDelay(worker: SelfieCaptureWorker): suspend () -> Unit = {
    val emitter = worker.emitter
    delay(1000)
    val state = emitter.currentState() as? SelfieState.Capture
    if (state != null) {
        // This runs after one second, and only if the state is still Capture; otherwise nothing
        // changes.
        emitter.update(
            state.copy(
                backState = SelfieCaptureStage.ReadyToCapture,
            ),
        )
    }
}
