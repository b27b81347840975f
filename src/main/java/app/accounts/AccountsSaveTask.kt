/*
 * Runs an account refresh coroutine on the provider's I/O dispatcher; any Exception it throws is
 * recorded and reported to analytics as a disk-save error instead of propagating.
 */
package app.accounts

import analytics.errors.DevAnalyticsException
import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue
import io.ErrorLog
import kotlinx.coroutines.withContext

class AccountsSaveTask(private val service: OtpProvider) {
    suspend fun run() {
        try {
            withContext(service.ioDispatcher) {
                AccountRefreshCoroutine(service)()
            }
        } catch (ex: Exception) {
            // Failures stop here, so callers of run never see the exception.
            ErrorLog.onCaughtException()
            service.analytics.logIssue(
                DevAnalyticsException(
                    DevAnalyticsIssue.ERROR_SAVING_ACCOUNTS_TO_DISK,
                    ex
                )
            )
        }
    }
}
