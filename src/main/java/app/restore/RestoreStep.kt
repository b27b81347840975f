/*
 * Serves as the per-account collector in RestoreManager's restore flow. From the account's serial
 * number and logo URL it builds a key, decrypts the displayName field with it, and reactivates the
 * account with the resulting secret.
 */
package app.restore

import accounts.DuoAccount
import app.keystore.EncryptedSecret
import app.keystore.EncryptionKey
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Restores each collected account and passes on whether the restore succeeded.
 */
internal class RestoreStep(
    private val next: FlowCollector<Boolean>,
    private val restorer: RestoreManager,
    private val accountId: String,
) : FlowCollector<DuoAccount> {
    override suspend fun emit(value: DuoAccount) {
        val account = value
        val autoRestoreKeyStore = restorer.autoRestoreKeyStore
        var success = false

        // All three fields must be non-blank; if any is missing, no decryption happens and false
        // is still emitted.
        if (!account.displayName.isNullOrBlank() && !account.serialNumber.isNullOrBlank() && !account.logoUrl.isNullOrBlank()) {
            // The non-null assertions hold because the check above has already rejected null
            // values.
            val encryptionKey = EncryptionKey(account.serialNumber!!, account.logoUrl!!)
            val toDecrypt = EncryptedSecret(account.displayName!!, encryptionKey)
            val decryptor = autoRestoreKeyStore.decryptor
            // Decryption runs on the decryptor's own dispatcher; a null result means no
            // reactivation is attempted.
            val secret: String? = withContext(decryptor.dispatcher) { decryptor.decrypt(toDecrypt) }

            if (secret != null) {
                success = restorer.performRestore(account, secret, accountId)
            }
        }

        // Emitted once for every account, whatever the outcome, so downstream counts match the
        // account list.
        next.emit(success)
    }
}
