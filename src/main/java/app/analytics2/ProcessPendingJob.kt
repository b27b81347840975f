package app.analytics2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProcessPendingJob(
    private val emitter: AnalyticsEmitterImpl
) {
    suspend operator fun invoke() {
        // Just delegates; nothing runs before or after this call.
        emitter.duoRestoreClient.restoreIfEnabled()
    }

    /** Runs this job in the scope; Java callers start it this way. */
    fun launchIn(scope: CoroutineScope): Job = scope.launch { invoke() }
}
