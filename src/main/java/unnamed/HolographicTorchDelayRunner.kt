package unnamed

import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow
import kotlinx.coroutines.delay

/**
 * Waits for the torch delay of the state to pass, then moves on with the state's id, config and camera.
 */
class HolographicTorchDelayRunner(
    private val holographicTorchDelay: GovernmentIdState.HolographicTorchDelay,
    private val context: TransitionContext,
    private val input: GovernmentIdWorkflow.Input,
    private val helper: TransitionHelper,
) : suspend () -> Unit {

    /**
     * Cancellation during the wait throws, so the step after it never runs.
     */
    override suspend fun invoke() {
        // A zero or negative duration returns at once.
        delay(holographicTorchDelay.torchDurationMs)
        // Account id, config and camera all come from the same torch-delay state that set the
        // wait.
        proceedAfterTorchDelay(
            holographicTorchDelay,
            context,
            input,
            holographicTorchDelay.acceptedId,
            holographicTorchDelay.idConfig,
            helper,
            holographicTorchDelay.cameraProperties,
            false,
        )
    }
}
