/*
 * Tags Crashlytics with a persistent install ID, creating and storing a random UUID when none is
 * saved. It then forwards each account state from the repository to the reporter. The install ID
 * step is skipped when crashlytics is null.
 */
package app.analytics2

import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class InstallIdJob(
    private val reporter: CrashlyticsReporter
) {
    suspend operator fun invoke() {
        reporter.crashlytics?.let { crashlytics ->
            val idKey = "app_install_id"
            val idSetting = reporter.appInstallIDSource.appInstallId
            var installId = idSetting.getValue() as String?
            if (installId == null) {
                // The ID is stored before it is used, so later runs report the same one.
                installId = UUID.randomUUID().toString()
                idSetting.setValue(installId)
            }
            crashlytics.setCustomKey(idKey, installId)
        }
        reporter.accountsRepository.getStateFlow().collect { accountState ->
            reporter.onAccountChanged(accountState)
        }
    }

    /** Runs this job in the scope; Java callers start it this way. */
    fun launchIn(scope: CoroutineScope): Job = scope.launch { invoke() }
}
