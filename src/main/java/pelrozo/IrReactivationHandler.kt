/*
 * Re-registers an account with the server under fresh keys. It makes a device key pair and an
 * auto-restore key pair, then sends both public keys, a new random nonce and the old private key.
 * It then stores the new auto-restore private key, decrypts the returned HOTP secret with the
 * device private key and saves the account. Each failure is logged and rethrown, so the final save
 * happens only when every step succeeds.
 */
package pelrozo

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue

import accounts.DuoAccount
import analytics.errors.DevAnalyticsException
import app.account.store.AccountStore
import app.asset.ViewUtils
import app.auth.errors.DuoHelpException
import duo.reactivation.DuoApiClient
import app.keystore.CryptoException
import app.keystore.KeyGenerationException
import app.keystore.KeystoreCrypto
import com.google.common.io.BaseEncoding
import exceptions.ExceptionProvider
import io.Logger

class IrReactivationHandler(
    private val keyStoreSigner: KeystoreCrypto,
    private val nonceFactory: ViewUtils,
    private val pushClient: DuoApiClient,
    private val accountStorage: AccountStore,
    private val autoRestoreKeyStore: AutoRestoreKeyStore
) {
    suspend fun reactivate(
        account: DuoAccount,
        oldIrPrivateKey: String,
        regId: String
    ) {
        // Tries the alias-based pair first, then a PEM pair; only when both return null is the
        // issue logged and KeyGenerationException thrown.
        val pair = keyStoreSigner.createAliasKeyPair() ?: keyStoreSigner.generatePemKeyPair() ?: run {
            val exception = DevAnalyticsException(DevAnalyticsIssue.IR_UNABLE_TO_GENERATE_KEYPAIR)
            ExceptionProvider.manager?.logIssue(exception)
            throw KeyGenerationException("Unable to generate keypair.")
        }
        val privateKey = pair.first
        val publicKey = pair.second

        val keyPair = try {
            autoRestoreKeyStore.generateKeyPair()
        } catch (e: CryptoException) {
            Logger.error()
            val exception = DevAnalyticsException(DevAnalyticsIssue.IR_UNABLE_TO_GENERATE_KEYPAIR)
            ExceptionProvider.manager?.logIssue(exception)
            throw e
        }

        val newIrPublicKey = keyPair.publicKey

        val newIrNonce = nonceFactory.generateRandomToken()

        val reactivation = try {
            pushClient.reactivate(
                account,
                newIrNonce,
                oldIrPrivateKey,
                newIrPublicKey,
                publicKey,
                regId
            )
        } catch (e: DuoHelpException) {
            // On a 401 the private key is backed up before the error is rethrown; other statuses
            // are rethrown unchanged.
            if (e.httpStatus == 401) {
                autoRestoreKeyStore.backupPrivateKey(account)
            }
            throw e
        }

        // Store credentials for restoration
        autoRestoreKeyStore.restoreCredentials(account, keyPair.privateKey)

        try {
            // restoreCredentials above has already run, so a decrypt failure here leaves the new
            // wrapped key on the account.
            val hotpSecret = keyStoreSigner.decrypt(reactivation.response.encrypted_hotp_key, privateKey)
            val useTotp = reactivation.response.use_totp

            // The raw secret bytes become Base32 text before being handed to the OTP generator.
            account.setOtpGenerator(BaseEncoding.base32().encode(hotpSecret), useTotp)
        } catch (e: CryptoException) {
            Logger.accountError(account.pkey)
            val exception = DevAnalyticsException(DevAnalyticsIssue.IR_UNABLE_TO_DECRYPT_HOTP_SECRET)
            ExceptionProvider.manager?.logIssue(exception)
            throw e
        }

        account.pushToken = privateKey
        account.accentColor = newIrNonce
        accountStorage.saveAccounts(true)
    }
}
