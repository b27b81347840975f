package app.integrity

import accounts.AddAccountUiState
import accounts.UserAccount
import analytics.errors.DevAnalyticsException
import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue
import com.welsarix.duokit.model.ReplyPlayIntegrityCheck
import com.welsarix.duokit.networking.NetworkResult
import io.Analytics
import storage.AccountStorage

/**
 * Runs one Play Integrity check: requests a token through [IntegritySubmitter.sequencer],
 * submits it to the backend, reports failures to analytics and then calls [onDone].
 */
private class PlayIntegrityCheckCoroutine(
    private val viewModel: IntegritySubmitter,
    private val onDone: () -> Unit,
    private val account: AddAccountUiState,
    private val integrityRepo: AccountStorage,
    private val userAccount: UserAccount,
) {
    suspend fun run() {
        val result = viewModel.sequencer.runWithTimeout(
            timeouts = IntegritySubmitter.RETRY_DELAYS_MS,
            initialRequest = null,
            makeNextJob = IntegrityRequestJob(account, viewModel, integrityRepo),
        )
        if (result is NetworkResult.Success) {
            // A Success with a null token submits nothing and logs nothing, but onDone still runs.
            result.data.token?.let { token ->
                try {
                    viewModel.pushClient.executeCall<ReplyPlayIntegrityCheck>(
                        viewModel.pushClient.api.integrityCheck(
                            account.timing,
                            token,
                            userAccount,
                        ),
                        userAccount,
                    )
                } catch (t: Throwable) {
                    Analytics.ensureInitialized()
                    viewModel.exceptionManager.logIssue(
                        DevAnalyticsException(DevAnalyticsIssue.INTEGRITY_CHECK_FAILURE, t),
                    )
                }
            }
        } else {
            // Any result other than Success is handled as an Error; the cast throws if it is
            // neither.
            val error = result as NetworkResult.Error
            Analytics.ensureInitialized()
            viewModel.exceptionManager.logIssue(
                DevAnalyticsException(DevAnalyticsIssue.INTEGRITY_SDK_ERROR, error.throwable),
            )
        }

        // Runs after a submission, a null token or a logged failure; an exception from
        // runWithTimeout or the cast skips it.
        onDone()
    }
}
