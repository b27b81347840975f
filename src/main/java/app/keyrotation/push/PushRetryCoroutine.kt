/*
 * Runs one trusted endpoint push for an account. When the server reports a lockout, it
 * re-registers the account's key and pushes again. Other failures, and lockouts where registration
 * returns false, propagate to the caller.
 */
package app.keyrotation.push

import accounts.UserAccount
import app.auth.errors.DuoHelpException
import com.welsarix.duokit.model.ReplyTrustedEndpoint
import kotlinx.coroutines.withContext

class PushRetryCoroutine(
        private val pusher: TrustedEndpointPusher,
        private val key: UserAccount,
        private val endpointId: String?,
        private val configKey: String?,
        private val handler: LocalhostCallResult?,
        private val retryOnError: Boolean) {

    suspend fun run(): ReplyTrustedEndpoint? {
        try {
            return pusher.pushClient.trustedEndpoint(key,
                    endpointId,
                    configKey,
                    handler,
                    retryOnError)
        } catch (e: DuoHelpException) {
            // After a successful key rotation the push is run again and its reply is returned
            if (e.isLockedOut && pusher.keyRotator.register(key)) {
                // The retry is a fresh instance on the IO dispatcher, and it may itself retry
                // again if the lockout recurs after another successful registration.
                return withContext(pusher.ioDispatcher) {
                    PushRetryCoroutine(pusher,
                            key,
                            endpointId,
                            configKey,
                            handler,
                            retryOnError).run()
                }
            }
            throw e
        }
    }
}
