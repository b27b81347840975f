/*
 * Creates RSA key pairs and runs the remote steps of automatic account restore, using an account's
 * stored key id and secret as its credentials. Remote blocks run on the decryptor's own work
 * context, and the follow-up step in runAutoRestore runs on the I/O dispatcher. syncAutoRestore
 * writes a created or updated key back into the account and then calls saveAccounts, so later
 * calls read the new credentials.
 */
package unnamed

import java.util.Objects
import kotlinx.coroutines.withContext

class AutoRestoreHelper(
    private val keyPairSource: ProviderKeys,
    private val remoteRepository: Decryptor,
    private val settingsStore: AccountRepository,
    private val featureChecker: ClassicRestoreSettings,
) {
    private val ioContext = IoDispatcher

    /**
     * Throws KeyOperationException when the key source yields null instead of a pair.
     */
    @Throws(KeyOperationException::class)
    fun createRsaKeyPair(): AutoRestoreKeyPair {
        val rsaKey =
            (keyPairSource.createKeyPair()
                ?: throw KeyOperationException("Unable to create AutoRestore RSA key pair"))
        return AutoRestoreKeyPair(rsaKey.publicKey, rsaKey.privateKey)
    }

    suspend fun restoreWithCredentials(account: DuoAccount): Any? {
        // The key data value, key id and secret must all be non-blank, so a whitespace-only secret
        // returns null without any remote call.
        return if (!account.accountKeyData()?.value.isNullOrBlank() &&
            !account.encryptionKeyId.isNullOrBlank() &&
            !account.encryptionKeySecret.isNullOrBlank()
        ) {
            val key = EncryptionKey(
                Objects.requireNonNull<String>(account.encryptionKeyId),
                Objects.requireNonNull<String>(account.encryptionKeySecret),
            )
            val payload = CipherPayload(Objects.requireNonNull<AccountKeyData>(account.accountKeyData()), key)
            withContext(remoteRepository.workContext, PairSuspendBlock(remoteRepository, payload, null, 17))
        } else null
    }

    suspend fun runAutoRestore(account: DuoAccount) {
        // Null when the id or secret is blank, which skips the remote step but not the follow-up
        // below.
        val key: EncryptionKey? = extractCredentials(account)
        if (key != null) {
            withContext(remoteRepository.workContext, PairSuspendBlock(remoteRepository, key, null, 18))
        }
        // An error from the remote step above propagates and stops the method before this point,
        // while any Throwable from this step is swallowed.
        try {
            withContext(ioContext, PairSuspendBlock(account, this, null, 1))
        } catch (e: Throwable) {
            // Failures of this step are ignored.
        }
    }

    suspend fun syncAutoRestore(account: DuoAccount, password: String) {
        val key: EncryptionKey? = extractCredentials(account)
        val enabled: Boolean = featureChecker.isEnabled()
        // With no stored key a new one is created from the password, otherwise the stored key is
        // updated with it.
        val payload: CipherPayload? =
            if (key == null) {
                withContext(remoteRepository.workContext, CreateKeyBlock(remoteRepository, enabled, password, null))
            } else {
                withContext(
                    remoteRepository.workContext,
                    UpdateKeyBlock(remoteRepository, key, password, enabled, null),
                )
            }
        if (payload != null) {
            with(account) {
                val newKey: EncryptionKey = payload.encryptionKey
                encryptionKeyId = newKey.id
                encryptionKeySecret = newKey.secret
                val keyData = payload.keyData
                // Missing key data clears both key fields instead of keeping values from an
                // earlier key.
                if (keyData == null) {
                    accountKeyValue = null
                    accountKeyMetadata = null
                } else {
                    accountKeyValue = keyData.value
                    accountKeyMetadata = keyData.metadata
                }
            }
            // Called after the fields are set, so the save includes the new key.
            settingsStore.saveAccounts(false)
        }
    }

    companion object {
        /**
         * Example: id "abc" with secret " " yields null, because whitespace-only counts as blank.
         */
        @JvmStatic
        fun extractCredentials(account: DuoAccount): EncryptionKey? {
            return if (account.encryptionKeyId.isNullOrBlank() || account.encryptionKeySecret.isNullOrBlank()) null
                   else EncryptionKey(
                       Objects.requireNonNull<String>(account.encryptionKeyId),
                       Objects.requireNonNull<String>(account.encryptionKeySecret),
                   )
        }
    }
}
