package unnamed

import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import kotlinx.coroutines.delay

class FinalizeCaptureLambda(
  private val capture: GovernmentIdState.FinalizeLocalVideoCapture,
  private val workflowRunner: EventSink2,
) : suspend () -> Unit {
  override suspend fun invoke() {
    delay(capture.j)
    // Only act if the workflow is still finalizing the capture after the wait.
    val state = workflowRunner.currentState() as? GovernmentIdState.FinalizeLocalVideoCapture ?: return
    // The new state is built from the state read after the delay, not from the one captured before
    // it.
    workflowRunner.setState(GovernmentIdState.FinalizeLocalVideoCapture.v(state))
  }
}
