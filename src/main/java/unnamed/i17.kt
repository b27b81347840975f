package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class CoroutineRunner {

    private val _flow: MutableStateFlow<JobState> = MutableStateFlow(JobState.IDLE)
    val flow: FlowState<JobState> = FlowState(_flow)

    // Reports ACTIVE while the block runs and IDLE once it ends, also when it fails.
    suspend fun launchBlock(block: PullToRefreshLambda) {

        try {

            _flow.value = JobState.ACTIVE
            block()
        }

        catch (e: Throwable) {

            // Reset before rethrowing, so a failure or cancellation never leaves the flow at
            // ACTIVE.
            _flow.value = JobState.IDLE
            throw e
        }

        _flow.value = JobState.IDLE
    }
}
