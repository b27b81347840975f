/*
 * Handles account recovery by QR code and account reactivation. parseQrCode checks that the code
 * has the "ir:" prefix and a token of allowed length, builds a verification flow over the stored
 * accounts on the IO dispatcher, and maps its first emission through resultMapper. trySendAccept
 * wraps reactivate, reporting cancellation as false and rethrowing any other failure.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

class TransactionSubmitter(
    private val deviceStore : AccountRepository,
    private val keyStore : Worker2,
    private val submitRepository : AccountReactivator,
) {

    private val dispatcher : CoroutineContext = Dispatchers.IO

    suspend fun parseQrCode(
        qrCode : String, deviceName: String?
    ): VerifyResult {

        var unlockToken : String? = null
        if (qrCode.startsWith("ir:")) {
            val trimmed = qrCode.substring(3)
            // The token must be 32 to 63 characters after the prefix: "ir:" plus 40 characters is
            // accepted, while 31 or 64 characters give FAILURE_BAD_QR_CODE.
            if (trimmed.length >= 32 && trimmed.length < 64) {
                unlockToken = trimmed
            }
        }

        if (unlockToken == null) {
            return VerifyResult.FAILURE_BAD_QR_CODE
        }

        val accounts = deviceStore.getAccounts()
        val accountFlow = AccountFlow(AccountSequence(accounts, 2), 1)
        val verification = VerificationFlow(accountFlow, this, unlockToken, deviceName).flowOn(dispatcher)
        // Only the first emission is used; collection then stops and the mapped value is cast to
        // VerifyResult.
        return resultMapper.invoke(verification.first()) as VerifyResult
    }

    companion object {

        @JvmField
        val resultMapper = ResultMapper(11)

        // Returns true on success and false when the failure counts as a cancellation.
        @JvmStatic
        suspend fun trySendAccept(
            submitter: TransactionSubmitter,
            account: DuoAccount,
            identifier: String,
            credential: String
        ): Boolean {
            return try {
                submitter.submitRepository.reactivate(account, identifier, credential)
                true
            } catch(e : Exception) {
                // Only a failure that counts as a cancellation becomes false; any other exception
                // reaches the caller.
                if(isCancellation(e)) {
                    false
                } else throw e
            }
        }
    }
}
