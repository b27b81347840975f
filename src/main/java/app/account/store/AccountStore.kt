package app.account.store

import accounts.DuoAccount
import accounts.OfflineAccount
import accounts.OtpAccount
import accounts.ThirdPartyAccount
import android.util.AtomicFile
import app.accounts.OtpGenerator
import kotlinx.coroutines.flow.Flow

/**
 * The accounts the app holds, kept in memory and on disk; every change is saved and published as
 * a new snapshot.
 */
interface AccountStore {
    val accounts: List<OtpAccount>
    val duoAccounts: List<DuoAccount>
    val offlineAccounts: List<OfflineAccount>
    val partyAccounts: List<ThirdPartyAccount>

    /** Replaces the account with the same pkey, or appends it. */
    fun upsertAccount(otpAccount: OtpAccount)

    fun findAccount(pkey: String): OtpAccount?

    fun findDuoAccount(pkey: String): DuoAccount?

    /** Appends the accounts whose pkeys are not stored yet. */
    fun addAccounts(newAccounts: List<OtpAccount>)

    /** Gives stored third-party accounts without a generator the generator restored for them. */
    fun updateLogos(codeGeneratorByAccountId: Map<String, OtpGenerator>)

    fun reorderAccounts(reorderedAccounts: List<OtpAccount>)

    /** Writes the third-party secrets by pkey to file. */
    fun writeFilteredAccounts(file: AtomicFile)

    suspend fun writeAccountsTo(targetFile: AtomicFile)

    fun getAccountsFlow(): Flow<AccountsSnapshot>

    /** Writes the accounts to file; updateState also publishes a new snapshot. */
    fun saveAccounts(updateState: Boolean)
}
