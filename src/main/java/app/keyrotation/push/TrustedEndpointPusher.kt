/*
 * Pushes trusted endpoint data for a list of accounts, trying them in order until one returns an
 * ok reply, which is returned together with its account. Each attempt runs a PushRetryCoroutine on
 * the IO dispatcher, which reaches back into this class for the client, the key registrar and the
 * dispatcher. If every account fails, an AuthFlowException is thrown whose flag records whether
 * any failure was retryable.
 */
package app.keyrotation.push

import accounts.UserAccount
import duo.reactivation.DuoApiClient
import app.auth.errors.DuoHelpException
import app.auth.errors.AuthFlowException
import app.push2.PushRegistrar
import com.welsarix.duokit.model.ReplyTrustedEndpoint
import io.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SignatureException

class TrustedEndpointPusher(
        internal val pushClient: DuoApiClient,
        internal val keyRotator: PushRegistrar) {

    val ioDispatcher = Dispatchers.IO

    suspend fun pushToEndpoints(accounts: ArrayList<UserAccount>, endpointId: String, configKey: String, handler: LocalhostCallResult?, retryOnError: Boolean): Pair<UserAccount, ReplyTrustedEndpoint.Response> {
        var isRecoverable = false
        for (key in accounts) {
            try {
                val output = withContext(ioDispatcher) {
                    PushRetryCoroutine(this@TrustedEndpointPusher,
                            key,
                            endpointId,
                            configKey,
                            handler,
                            retryOnError).run()
                }
                if (null != output) {
                    // A reply that is not ok counts as a failure.
                    if (output.isOk) {
                        return Pair(key, output.response)
                    }
                }
                throw AuthFlowException(isRecoverable)
            } catch (e: Exception) {
                // Known failures are logged with Analytics.v. A retryable DuoHelpException sets
                // the flag for the final exception, and the flag stays set through later accounts.
                if (e is DuoHelpException || e is NoSuchAlgorithmException
                        || e is InvalidKeyException
                        || e is SignatureException) {
                    Analytics.v()
                    if (e is DuoHelpException) {
                        if (e.retryable) {
                            isRecoverable = true
                        }
                    }
                } else {
                    Analytics.logPushFailure()
                }
            }
        }
        // With an empty list, this is reached at once with false.
        throw AuthFlowException(isRecoverable)
    }
}
