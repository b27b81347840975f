package app.main

import app.alerts.CollectAlertsJob
import app.alerts.SecurityAlertRepository
import kotlinx.coroutines.withContext

/**
 * Runs the security alert repository's work on its own dispatcher.
 */
internal suspend fun loadCacheLambda(owner: MainViewModel) {
    // Suspends until the job returns, then resumes on the caller's dispatcher.
    val repository = owner.securityAlertRepository as SecurityAlertRepository
    withContext(repository.ioDispatcher) {
        CollectAlertsJob(repository).invoke()
    }
}
