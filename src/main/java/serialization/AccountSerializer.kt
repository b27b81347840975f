package serialization

import accounts.OtpAccount
import accounts.ThirdPartyAccount
import app.account.adapter.OtpSecretAdapter
import app.accounts.OtpGenerator
import app.keystore.SymmetricUtils
import clock.Clock
import com.google.gson.Gson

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

    /** The accounts file's JSON, or null when there is nothing to write. */
    fun serialize(accounts: List<OtpAccount>): String? =
        if (accounts.isEmpty()) null else gson.toJson(accounts)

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
