/*
 * Keeps the key material that lets an account be restored: it makes RSA key pairs, wraps a private
 * key and writes the wrapped parts onto the account, and backs up or decrypts those secrets.
 * toCredentials reads the same two account fields that restoreCredentials writes, so once a key is
 * stored, later calls take the unwrap path instead of wrapping afresh. Crypto calls run on the
 * encryption manager's dispatcher, and the backup call runs on Dispatchers.IO.
 */
package pelrozo

import accounts.DuoAccount
import app.account.store.AccountStore
import app.keystore.CryptoException
import app.keystore.DecryptKeyCoroutine
import app.keystore.EncryptedSecret
import app.keystore.EncryptionKey
import app.keystore.KeyEncryptionManager
import app.keystore.KeystoreCrypto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AutoRestoreKeyStore(
    private val keyStoreSigner: KeystoreCrypto,
    private val encryptor: KeyEncryptionManager,
    val accountStorage: AccountStore
) {
    @Throws(CryptoException::class)
    fun generateKeyPair(): KeyPair2 {
        // A null result from the signer becomes a CryptoException, so callers get either a pair or
        // an exception.
        val pemKeyPair = keyStoreSigner.generatePemKeyPair()
                ?: throw CryptoException("Unable to create AutoRestore RSA key pair")
        return KeyPair2(pemKeyPair.first, pemKeyPair.second)
    }

    suspend fun backupPrivateKey(account: DuoAccount) {
        val credentials = account.toCredentials()
        // Verification runs only when the account already holds both wrapped parts; if it throws,
        // the exception propagates and the backup below is skipped.
        if (credentials != null) {
            withContext(encryptor.ioDispatcher) {
                encryptor.verifyKey(credentials)
            }
        }
        // Backup failures, cancellation included, are passed on to the caller.
        runCatching {
            withContext(ioDispatcher) {
                encryptor.backupPrivateKey(account)
            }
        }.getOrThrow()
    }

    suspend fun restoreCredentials(
        account: DuoAccount,
        privateKey: String
    ) {
        val credentials = account.toCredentials()
        val privateKeyFile = withContext(encryptor.ioDispatcher) {
            // With no stored credentials the key is wrapped anew; otherwise the stored wrapping
            // key and symmetric key go along with it.
            if (credentials == null) {
                encryptor.wrapKey(privateKey)
            } else {
                encryptor.unwrapKey(credentials, privateKey)
            }
        }
        // A null result leaves the account unchanged and unsaved; otherwise the three wrapped
        // parts overwrite the account fields and the accounts are saved with false.
        privateKeyFile?.let {
            account.serialNumber = it.key.wrappingKey
            account.logoUrl = it.key.wrappedSymmetricKey
            account.displayName = it.wrappedSecret
            accountStorage.saveAccounts(false)
        }
    }

    /** Stores a newly generated private key, as restoreCredentials does. */
    suspend fun storePrivateKey(account: DuoAccount, privateKey: String) = restoreCredentials(account, privateKey)

    /** Decrypts an account's wrapped secret (null if the key can't be unwrapped). */
    val decryptor = Decryptor(encryptor)

    class Decryptor(private val encryptor: KeyEncryptionManager) {
        val dispatcher: CoroutineDispatcher get() = encryptor.ioDispatcher

        // The decrypt job is cast to a CoroutineScope block and run on the manager's dispatcher.
        suspend fun decrypt(secret: EncryptedSecret): String? =
            withContext(dispatcher, DecryptKeyCoroutine(encryptor, secret, null).asBlock<String?>())
    }

    private fun DuoAccount.toCredentials(): EncryptionKey? {
        val wrappingKey = this.serialNumber
        val encodedSymmetricKey = this.logoUrl
        // Both fields must be non-null and non-blank, so a set serialNumber with a blank logoUrl
        // yields null.
        if (!wrappingKey.isNullOrBlank() && !encodedSymmetricKey.isNullOrBlank()) {
            return EncryptionKey(wrappingKey, encodedSymmetricKey)
        }

        return null
    }

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
}

/** The key store's coroutine classes are suspend blocks taking a CoroutineScope. */
@Suppress("UNCHECKED_CAST")
private fun <T> Any.asBlock(): suspend CoroutineScope.() -> T = this as suspend CoroutineScope.() -> T
