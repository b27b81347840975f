/*
 * Runs an install step on the IO dispatcher and then completes a deferred that marks the install
 * as finished. Separately, it flushes the debug log and sends a slow-install issue to the
 * analytics logger. Construction throws IllegalStateException if ExceptionProvider.manager has not
 * been set.
 */
package unnamed

import analytics.errors.DevAnalyticsException
import android.content.Context
import app.analytics.AnalyticsLogger
import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue
import exceptions.ExceptionProvider
import io.DebugLog
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Installs the security provider and reports slow installs.
 */
class SecurityProviderInstaller(
    private val context: Context,
    private val config: clock.Clock,
) {
    companion object {
        val SHORT_TIMEOUT: Duration = 5.seconds
        val LONG_TIMEOUT: Duration = 60.seconds
    }

    private val dispatcher: CoroutineContext = Dispatchers.IO

    /**
     * checkNotNull fails construction at once with this message, rather than at the first report.
     */
    private val exceptionManager: AnalyticsLogger =
        checkNotNull(ExceptionProvider.manager) {
            "ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first."
        }

    private val timeout: Duration = LONG_TIMEOUT

    /**
     * The install step is an empty block, so awaitInstall only switches to the dispatcher and back
     * before completing.
     */
    private val fallback: suspend () -> Unit = {}

    // Completed once the install has finished
    private val installed = CompletableDeferred<Unit>()

    /**
     * Runs the install on [dispatcher] and marks it as finished.
     */
    suspend fun awaitInstall() {
        withContext(dispatcher) { fallback() }
        // complete returns false on a second call and leaves the first completion unchanged.
        installed.complete(Unit)
    }

    fun reportSlowInstall(reason: String) {
        DebugLog.flush()

        // For a reason of "timed out", the wrapped exception reads "Security provider install
        // timed out".
        val event =
            DevAnalyticsException(
                DevAnalyticsIssue.SECURITY_PROVIDER_INSTALL_SLOW,
                IllegalStateException("Security provider install ".plus(reason)),
            )
        exceptionManager.logIssue(event)
    }
}
