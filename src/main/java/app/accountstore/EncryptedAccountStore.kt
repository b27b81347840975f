/*
 * Encrypts per-account values with a key pair stored on the DuoAccount itself, and saves the
 * result through AccountStore2. encryptionKeyFor reads that pair. putAccountValue either creates a
 * new key when none is stored or verifies the existing one, then writes the returned key fields
 * and the wrapped secret back onto the account before saving. Encryption coroutines run on the
 * encryptor's dispatcher, while the session reset in storeAccount runs on this class's own
 * dispatcher.
 */
package app.accountstore

import accounts.DuoAccount
import app.account.store.AccountStore2
import app.keystore.EncryptedSecret
import app.keystore.EncryptionKey
import app.keystore.KeyEncryptionManager
import app.keystore.VerifyAndWrapKeyCoroutine
import app.keystore.VerifyKeyCoroutine
import app.keystore.WrapKeyCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EncryptedAccountStore(
    @JvmField val accountStorage: AccountStore2,
    @JvmField val encryptor: KeyEncryptionManager,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    suspend fun storeAccount(account: DuoAccount) {
        encryptionKeyFor(account)?.let {
            // The key check runs only when the account already holds a complete key pair; accounts
            // without one skip straight to the reset.
            withContext(encryptor.ioDispatcher) { VerifyKeyCoroutine(encryptor, it, null).invokeSuspend(Unit) }
        }
        // Any failure of the session reset is caught and dropped, so storeAccount does not fail
        // because of it.
        runCatching {
            withContext(ioDispatcher) { ResetSessionAction(account, this@EncryptedAccountStore, null).invokeSuspend(Unit) }
        }
    }

    suspend fun putAccountValue(account: DuoAccount, value: String, key: String) {
        val encryptionKey = encryptionKeyFor(account)
        // Without a stored key a new one is created, otherwise the existing one is used.
        val encrypted: EncryptedSecret = (
            if (encryptionKey == null) {
                withContext(encryptor.ioDispatcher) { WrapKeyCoroutine(encryptor, value, null).invokeSuspend(Unit) as EncryptedSecret? }
            } else {
                withContext(encryptor.ioDispatcher) { VerifyAndWrapKeyCoroutine(encryptor, encryptionKey, value, null).invokeSuspend(Unit) as EncryptedSecret? }
            }
        ) ?: return

        // Both key fields are overwritten even when the existing key was reused, so the account
        // holds the pair returned with its latest secret.
        account.pwlOsLogonWrappingKey = encrypted.key.wrappingKey
        account.pwlOsLogonWrappedSymmetricKey = encrypted.key.wrappedSymmetricKey

        val metadata = account.metadata
        if (metadata == null) {
            // The first stored value creates a mutable map; later values with the same key replace
            // the earlier entry.
            account.metadata = HashMap(mapOf(key to encrypted.wrappedSecret))
        } else {
            metadata[key] = encrypted.wrappedSecret
        }
        accountStorage.saveAccounts(false)
    }

    companion object {
        fun encryptionKeyFor(account: DuoAccount): EncryptionKey? {
            val wrappingKey = account.pwlOsLogonWrappingKey
            val wrappedSymmetricKey = account.pwlOsLogonWrappedSymmetricKey

            // A half-present pair, with one field blank, counts as no key, which makes
            // putAccountValue create a new one.
            return if (wrappingKey.isNullOrBlank() || wrappedSymmetricKey.isNullOrBlank()) {
                null
            } else {
                EncryptionKey(
                    wrappingKey,
                    wrappedSymmetricKey,
                )
            }
        }
    }
}
