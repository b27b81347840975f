/*
 * Tries each account in list order and requests a trusted endpoint on the IO dispatcher. The first
 * OK reply returns that account with its response. Failures are reported and the loop moves on. If
 * no account succeeds, a BooleanFlagException carries whether any account hit a flagged activation
 * error.
 */
package unnamed

import com.welsarix.duokit.model.ReplyTrustedEndpoint
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SignatureException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrustedEndpointRequester
constructor(
    private val accountActivator: AccountActivator,
    private val keyUpdater: KeyUpdater
) {
    private val dispatcher = Dispatchers.IO

    suspend fun fetchTrustedEndpoint(
        accounts: ArrayList<DuoAccount>,
        bearerToken: String,
        inquiryRequest: InquiryRequestData,
        isAcknowledged: Boolean
    ): Pair<DuoAccount, Any?> {
        // Set once an account failed with a flagged activation error
        var flagged = false

        for (account in accounts) {
            try {
                // The request runs on Dispatchers.IO, and the loop resumes after it completes.
                val trustedEndpointResponse: ReplyTrustedEndpoint = withContext(dispatcher) {
                    accountActivator.requestTrustedEndpoint(
                        account,
                        bearerToken,
                        inquiryRequest,
                        isAcknowledged
                    )
                }
                if (!trustedEndpointResponse.isOk()) {
                    // A non-OK reply becomes an exception carrying the flag value so far, instead
                    // of a return.
                    throw BooleanFlagException(flagged)
                }
                return Pair(account, trustedEndpointResponse.response)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Activation and signature-related errors go to Analytics.report and anything else
                // to stop. Either way the loop continues with the next account.
                if (e is DuoKeychainActivationException ||
                    e is NoSuchAlgorithmException ||
                    e is InvalidKeyException ||
                    e is SignatureException
                ) {
                    Analytics.report()
                    // Only a flagged activation error sets the flag, and it never resets. With [A,
                    // B], where A throws FlaggedActivationException and B throws
                    // SignatureException, the final exception carries true.
                    if (e is DuoKeychainActivationException && e is FlaggedActivationException) {
                        flagged = true
                    }
                } else {
                    CiStaticFacade.stop()
                }
            }
        }

        // Reached when every account failed or the list was empty, and an empty list gives false.
        throw BooleanFlagException(flagged)
    }
}
