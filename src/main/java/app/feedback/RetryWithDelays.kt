/*
 * Calls the body until it returns non-null, pausing for the next listed delay after each retryable
 * throw; returns SuccessResult or ErrorResult.
 */
package app.feedback

import app.analytics.AnalyticsLogger
import app.push2.ErrorResult
import app.push2.RegistrationResult
import app.push2.SuccessResult
import java.io.InterruptedIOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

internal suspend inline fun <T> retryWithDelays(
    crossinline body: suspend () -> T,
    retryDelays: MutableList<Long>,
    logger: AnalyticsLogger,
    matchers: List<(Throwable) -> Boolean> = emptyList(),
    crossinline onFailure: (Throwable) -> Unit,
): RegistrationResult<T> {
    while (true) {
        // A null result is requested again right away, without using up a delay.
        val value: T? = try {
            body()
        } catch (e: Throwable) {
            // Running out of delays, or an interruption or cancellation, ends retrying and reports
            // the error.
            if (retryDelays.isEmpty() ||
                e is InterruptedIOException || e is CancellationException || e is InterruptedException
            ) {
                onFailure(e)
                return ErrorResult(e)
            }
            // An empty matcher list treats every other failure as retryable.
            if (matchers.isNotEmpty() && matchers.none { it(e) }) {
                onFailure(e)
                return ErrorResult(e)
            }
            // removeFirst consumes the caller's list, so delays [100, 200] allow at most three
            // throwing calls.
            delay(retryDelays.removeFirst())
            null
        }
        if (value != null) {
            return SuccessResult(value)
        }
    }
}
