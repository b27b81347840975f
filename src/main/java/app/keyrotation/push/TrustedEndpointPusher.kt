package app.keyrotation.push

import accounts.UserAccount
import androidx.fragment.app.w_2
import api.PushClient
import app.auth.errors.ApiException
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
        internal val pushClient: PushClient,
        internal val keyRotator: PushRegistrar) {

    val ioDispatcher = Dispatchers.IO

    /**
     * Tries the accounts in order and returns the first one with an ok reply. If none succeeds,
     * including when the list is empty, it throws AuthFlowException.
     */
    suspend fun pushToEndpoints(accounts: ArrayList<UserAccount>, endpointId: String, configKey: String, handler: LocalhostCallResult, retryOnError: Boolean): Pair<UserAccount, ReplyTrustedEndpoint.Response> {
        // Set to true once any account fails with a retryable ApiException. Later failures never
        // reset it, so it reaches the final throw.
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
                    // isOk() can be null, and both null and false count as a failure.
                    if (null != output.isOk() && output.isOk) {
                        return Pair(key, output.response)
                    }
                }
                // A null or not-ok reply is thrown here so the catch below handles it and the loop
                // moves on to the next account.
                throw AuthFlowException(isRecoverable)
            } catch (e: Exception) {
                if (e is ApiException || e is NoSuchAlgorithmException
                        || e is InvalidKeyException
                        || e is SignatureException) {
                    w_2.v(arrayOf<Any>())
                    if (e is ApiException) {
                        if (e.retryable) {
                            isRecoverable = true
                        }
                    }
                } else {
                    // Any exception outside the listed types is logged as a push failure and
                    // leaves isRecoverable unchanged.
                    Analytics.logPushFailure()
                }
            }
        }
        throw AuthFlowException(isRecoverable)
    }
}
