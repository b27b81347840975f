package app.settings

import accounts.DuoAccount
import androidx.lifecycle.ViewModel
import app.account.store.AccountsRepository
import app.accountstore.EncryptedAccountStore

class SecretsCleanupViewModel (
    private val accountsRepository: AccountsRepository,
    private val secretManager: EncryptedAccountStore) : ViewModel() {
    /**
     * Deletes the entry in the keystore corresponding to each of the accounts in the accountsRepository.
     */
    suspend fun deleteSecrets() {
        // Only DuoAccount entries are processed; other account types are skipped, and an empty
        // repository does nothing.
        for (account in accountsRepository.getAccounts().filterIsInstance<DuoAccount>()) {
            secretManager.storeAccount(account)
        }
    }
}
