/*
 * Activates an account from an activation code and, when the server reports instant restore as
 * enabled without a key, enrolls the account for restore. Activation and enrollment each run on
 * the IO dispatcher inside retryWithAnalytics, which logs every thrown failure and rethrows the
 * third. With the auto-restore feature on, a fresh key pair's public key goes to the server
 * through pushEnrollment with a random nonce, and then the private key and nonce are kept on the
 * device and all accounts are saved. With the feature off, a token-saving step runs instead.
 */
package activation

import pelrozo.AutoRestoreFeature
import pelrozo.AutoRestoreKeyStore
import accounts.Account
import app.analytics.AnalyticsLogger
import app.auth.errors.DuoHelpException
import com.welsarix.duokit.model.Activation
import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue
import analytics.errors.DevAnalyticsException
import exceptions.ExceptionProvider
import io.Analytics
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SignatureException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import duo.reactivation.DuoApiClient
import app.push2.ErrorResult
import app.push2.PushRegistrar
import app.push2.SuccessResult
import app.account.store.AccountStore2
import app.asset.ViewUtils

internal class AccountEnroller(
    @JvmField val pushClient: DuoApiClient,
    private val keyRotator: PushRegistrar,
    @JvmField val accountStorage: AccountStore2,
    private val nonceFactory: ViewUtils,
    private val autoRestoreFeature: AutoRestoreFeature,
    private val autoRestoreKeyStore: AutoRestoreKeyStore
) : DuoAccountActivator {
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Resolved when the enroller is constructed, so ExceptionProvider must already hold a manager
     * or construction fails with IllegalStateException.
     */
    private val exceptionManager: AnalyticsLogger = ExceptionProvider.manager
        ?: throw IllegalStateException("ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.")

    /**
     * Any Throwable from activation, including the one rethrown after the third failed attempt,
     * becomes an ErrorResult instead of propagating.
     */
    override suspend fun activateAccountSafely(code: ActivationCode, fcmToken: String) =
        try {
            SuccessResult(activateAccount(code, fcmToken))
        } catch (e: Throwable) {
            ErrorResult(e)
        }

    /**
     * Returns the nonce sent to the server on success. The four listed exception types are logged
     * as a failure and give null, while any other exception is logged and rethrown.
     */
    fun generateKeyForAccount(account: Account, publicKey: String?): String? = try {
        val nonce = nonceFactory.generateRandomToken()
        pushEnrollment(nonce, publicKey, account)

        Analytics.logSuccess()
        nonce
    } catch (e: Exception) {
        when (e) {
            is DuoHelpException,
            is NoSuchAlgorithmException,
            is InvalidKeyException,
            is SignatureException
            -> {
                Analytics.logFailure()
                null
            }
            else -> {
                Analytics.logFailure()
                throw e
            }
        }
    }

    suspend fun activateAccount(code: ActivationCode, fcmToken: String): Account {
        val (account, activation) = withContext(ioDispatcher) {
            retryWithAnalytics(DevAnalyticsIssue.ACCOUNT_ACTIVATION_FAILURE) {
                @Suppress("UNCHECKED_CAST")
                ActivateLambda(this@AccountEnroller, code, fcmToken, null).invokeSuspend(Unit) as Pair<Account, Activation>
            }
        }

        // Only the "enabled_without_key" status leads to restore enrollment; any other status
        // returns the activated account unchanged.
        if (activation.response.instant_restore_status == "enabled_without_key") {
            if (autoRestoreFeature.isEnabled()) {
                val keyPair = autoRestoreKeyStore.generateKeyPair()
                withContext(ioDispatcher) {
                    retryWithAnalytics(DevAnalyticsIssue.AR_FAILED_ENROLLING_ACCOUNT) {
                        // A null here, meaning an expected enrollment failure, skips storing and
                        // saving, yet the block still returns Unit, so the retry loop ends without
                        // another attempt.
                        generateKeyForAccount(account, keyPair.publicKey)?.let { key ->
                            account.accentColor = key
                            autoRestoreKeyStore.storePrivateKey(
                                account = account,
                                privateKey = keyPair.privateKey
                            )

                            accountStorage.saveAccounts(true)
                        }
                        Unit
                    }
                }
            } else {
                withContext(ioDispatcher) {
                    retryWithAnalytics(DevAnalyticsIssue.IR_FAILED_ENROLLING_ACCOUNT) {
                        SaveTokenLambda(this@AccountEnroller, account, null).invokeSuspend(Unit)
                    }
                }
            }
        }

        return account
    }

    // Runs the block until it yields a non-null result; gives up after the third failure.
    private suspend fun <T> retryWithAnalytics(
        issue: DevAnalyticsIssue,
        block: suspend () -> T?
    ): T {
        // Only thrown failures are counted; a null result loops again without incrementing. The
        // three failures log attempt_number "0", "1" and "2", and the one logged as "2" is
        // rethrown.
        var attempts = 0
        while (true) {
            try {
                val result = block()
                if (result != null) return result
            } catch (e: Throwable) {
                exceptionManager.logIssue(
                    DevAnalyticsException(
                        issue,
                        e,
                        mapOf("attempt_number" to attempts.toString())
                    )
                )
                attempts++
                if (attempts >= 3) {
                    throw e
                }
            }
        }
    }

    fun pushEnrollment(nonce: String, publicKey: String?, account: Account) {
        try {
            pushClient.executeCall(pushClient.duoApi.enrollInstantRestore(nonce, publicKey, account), account)
        } catch (e: DuoHelpException) {
            // A locked-out account is re-registered through keyRotator; if that returns true the
            // same enrollment call runs again, otherwise the original exception propagates.
            if (e.isLockedOut && keyRotator.register(account)) {
                pushEnrollment(nonce, publicKey, account)
            } else {
                throw e
            }
        }
    }
}
