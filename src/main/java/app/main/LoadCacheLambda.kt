package app.main

import app.alerts.CollectAlertsJob
import kotlinx.coroutines.withContext

/**
 * Runs the security alert repository's work on its own dispatcher.
 */
internal suspend fun loadCacheLambda(owner: MainViewModel) {
    // Suspends until the job returns, then resumes on the caller's dispatcher.
    withContext(owner.securityAlertRepository.ioDispatcher) {
        CollectAlertsJob(owner.securityAlertRepository).invoke()
    }
}
