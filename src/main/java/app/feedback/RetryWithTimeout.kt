/*
 * Runs retryWithDelays under a coroutine timeout of time milliseconds, turning a timeout into an
 * ErrorResult instead of letting the cancellation propagate.
 */
package app.feedback

import app.analytics.AnalyticsLogger
import app.push2.ErrorResult
import app.push2.RegistrationResult
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

suspend fun <T> retryWithTimeout(
    time: Long,
    callback: suspend () -> T,
    delays: MutableList<Long>,
    logger: AnalyticsLogger,
    matchers: List<(Throwable) -> Boolean> = emptyList(),
    onFailure: (Throwable) -> Unit,
): RegistrationResult<T> = try {
    // The timeout spans all attempts and delays together.
    withTimeout(time) {
        retryWithDelays(callback, delays, logger, matchers, onFailure)
    }
} catch (e: TimeoutCancellationException) {
    ErrorResult(e)
}
