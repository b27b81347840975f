package serialization

import accounts.DuoAccount
import accounts.OtpAccount
import accounts.ThirdPartyAccount
import app.account.adapter.OtpSecretAdapter
import app.accounts.OtpGenerator
import app.keystore.EncryptedSecret
import app.keystore.EncryptionKey
import app.keystore.KeyEncryptionManager
import app.keystore.KeystoreCrypto
import app.keystore.SymmetricUtils
import clock.Clock
import com.google.gson.Gson
import pelrozo.AutoRestoreKeyStore

/**
 * Turns accounts into JSON and back: [gson] for the accounts file, [backupGson] for backups, and
 * a Gson per backup key ([secretBackupGsonFactory]) that writes OTP secrets encrypted.
 */
class AccountSerializer(
    @JvmField val gson: Gson,
    @JvmField val backupGson: Gson,
    private val clock: Clock,
    private val symmetricUtils: SymmetricUtils,
) {
    @JvmField
    val jsonParser: Gson = gson

    @JvmField
    val secretBackupGsonFactory = SecretBackupGsonFactory { key ->
        gson.newBuilder()
            .registerTypeHierarchyAdapter(OtpGenerator::class.java, OtpSecretAdapter(clock, key, symmetricUtils))
            .create()
    }

    /**
     * The instant-restore private keys of the Duo accounts, by pkey, unwrapped from where
     * [pelrozo.AutoRestoreKeyStore] keeps them (the Android backup's key file, which
     * PrivateKeyRestoreHandler wraps again on the new phone), or null when no account holds one.
     */
    suspend fun serialize(accounts: List<OtpAccount>): String? {
        val decryptor = AutoRestoreKeyStore.Decryptor(KeyEncryptionManager(KeystoreCrypto(), symmetricUtils))
        val privateKeys = LinkedHashMap<String, String>()
        for (account in accounts.filterIsInstance<DuoAccount>()) {
            val wrappedKey = account.displayName
            val wrappingKey = account.serialNumber
            val wrappedSymmetricKey = account.logoUrl
            if (wrappedKey.isNullOrBlank() || wrappingKey.isNullOrBlank() || wrappedSymmetricKey.isNullOrBlank()) continue
            decryptor.decrypt(EncryptedSecret(wrappedKey, EncryptionKey(wrappingKey, wrappedSymmetricKey)))
                ?.let { privateKeys[account.pkey] = it }
        }
        return if (privateKeys.isEmpty()) null else gson.toJson(privateKeys)
    }

    /** Builds a Gson whose OTP secrets are encrypted with the given key. */
    fun interface SecretBackupGsonFactory {
        fun create(key: ByteArray): Gson
    }

    companion object {
        /** The generators of the third-party accounts, by pkey. */
        @JvmStatic
        fun accountsToMap(accounts: List<OtpAccount>): Map<String, OtpGenerator> =
            getGeneratorsByPkey(accounts.filterIsInstance<ThirdPartyAccount>())

        /** The generators of the accounts that have one, by pkey, in list order. */
        @JvmStatic
        fun getGeneratorsByPkey(accounts: List<OtpAccount>): LinkedHashMap<String, OtpGenerator> {
            val generators = LinkedHashMap<String, OtpGenerator>()
            for (account in accounts) {
                account.otpGenerator?.let { generators[account.pkey] = it }
            }
            return generators
        }
    }
}
