package app.analytics2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CollectStartupJob(
    private val reporter: BackupStateReporter
) {
    suspend operator fun invoke() {
        // Each change of the stored accounts re-reports the account states.
        reporter.accountsRepository.getStateFlow()
            .map { it.accounts }
            .collect(RestoreStateCallback(reporter, 0))
    }

    /** Runs this job in the scope; Java callers start it this way. */
    fun launchIn(scope: CoroutineScope): Job = scope.launch { invoke() }
}
