/*
 * Waits two seconds, then clears uiStepsRunning only if the workflow is still in the UiStepRunning
 * state at that moment; any other state is left untouched.
 */
package unnamed

import com.jalrador.sdk2.inquiry.internal.InquiryState
import kotlinx.coroutines.delay

internal class UiStepRunningResetter<Props : WorkflowProps, Output>(
    private val owner: WorkflowOwner<Props, Output, *>
) {
    suspend fun run() {
        delay(2000)
        val currentState = owner.stateHolder.currentState()
        if (currentState !is InquiryState.UiStepRunning) return
        owner.updateState(
            currentState.copy(
                uiStepsRunning = false
            )
        )
    }
}
