/*
 * Runs one Play Integrity check. run hands an IntegrityRequestJob and its own continuation to
 * TimedBatchRunner on the submitter's sequencer. It then sends any token it gets, with
 * timing.element, to the backend through pushClient. The same timing ref goes to the job. Failures
 * from either stage are logged through exceptionManager before onDone is called.
 */
package app.integrity

import accounts.DuoAccount
import analytics.errors.DevAnalyticsException
import app.feedback.TimedBatchRunner
import app.push2.ErrorResult
import app.push2.RegistrationResult
import app.push2.SuccessResult
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue
import com.welsarix.duokit.model.ReplyPlayIntegrityCheck
import io.Analytics
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

/**
 * Runs one Play Integrity check: requests a token through [IntegritySubmitter.sequencer],
 * submits it to the backend, reports failures to analytics and then calls [onDone].
 */
class PlayIntegrityCheckCoroutine(
    private val viewModel: IntegritySubmitter,
    private val onDone: (() -> Unit)?,
    private val timing: Ref.LongRef,
    private val tokenRequest: IntegrityTokenRequest,
    private val userAccount: DuoAccount,
) {
    suspend fun run() {
        // If runWithTimeout returns the suspension marker, run waits until the continuation is
        // resumed; any other return value becomes the result directly, and it must be a
        // RegistrationResult or the cast throws.
        val result = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            TimedBatchRunner.runWithTimeout(
                viewModel.sequencer,
                IntegritySubmitter.RETRY_DELAYS_MS,
                null,
                IntegrityRequestJob(timing, viewModel, tokenRequest, null),
                continuation,
                4,
            )
        } as RegistrationResult<*>
        // A success with a null token skips the backend call and logs nothing.
        if (result is SuccessResult<*>) {
            (result.data as IntegrityTokenResponse).token()?.let { token ->
                try {
                    // The reply is only cast, never used; a cast failure or call error is caught
                    // below.
                    viewModel.pushClient.executeCall(
                        viewModel.pushClient.duoApi.checkPlayIntegrity(
                            timing.element,
                            token,
                            userAccount,
                        ),
                        userAccount,
                    ) as ReplyPlayIntegrityCheck
                } catch (t: Throwable) {
                    Analytics.ensureInitialized()
                    viewModel.exceptionManager.logIssue(
                        DevAnalyticsException(DevAnalyticsIssue.INTEGRITY_CHECK_FAILURE, t),
                    )
                }
            }
        } else {
            // Any non-success result must be an ErrorResult, or this cast throws and onDone is
            // skipped.
            val error = result as ErrorResult<*>
            Analytics.ensureInitialized()
            viewModel.exceptionManager.logIssue(
                DevAnalyticsException(DevAnalyticsIssue.INTEGRITY_SDK_ERROR, error.throwable),
            )
        }

        // A null onDone is ignored.
        onDone?.invoke()
    }
}
