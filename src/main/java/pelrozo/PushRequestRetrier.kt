/*
 * Sends an account reactivation on the IO dispatcher and turns any thrown exception into an
 * ErrorResult, retrying exactly once when the failure is a locked-out DuoHelpException.
 */
package pelrozo

import accounts.DuoAccount
import app.push2.ErrorResult
import app.push2.RegistrationResult
import app.auth.errors.DuoHelpException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import duo.reactivation.DuoApiClient

class PushRequestRetrier(val pushClient: DuoApiClient) {
    private val ioDispatcher = Dispatchers.IO

    suspend fun sendWithRetry(duoAccount: DuoAccount, retryCount: Int = 0): RegistrationResult<*> {
        return try {
            @Suppress("UNCHECKED_CAST")
            withContext(
                ioDispatcher,
                ReactivateAccountCoroutine(this, duoAccount, null) as suspend CoroutineScope.() -> RegistrationResult<*>
            )
        } catch (e: Exception) {
            // retryCount starts at 0, so the first locked-out failure recurses with 1 and a second
            // one falls through to ErrorResult. This means at most two attempts are made.
            val isRateLimitError = retryCount < 1 && e is DuoHelpException && e.isLockedOut
            if (isRateLimitError) {
                return sendWithRetry(duoAccount, retryCount + 1)
            }
            ErrorResult<Any>(e)
        }
    }
}
