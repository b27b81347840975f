package app.analytics2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CollectFlowJob(
    private val reporter: BackupStateReporter
) {
    suspend operator fun invoke() {
        // Suspends for as long as settingChanged keeps emitting.
        reporter.settingChanged.state.collect(RestoreStateCallback(reporter, 1))
    }

    /** Runs this job in the scope; Java callers start it this way. */
    fun launchIn(scope: CoroutineScope): Job = scope.launch { invoke() }
}
