package app.editaccount

import app.account.store.AccountRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Saves the name typed on the edit-account screen as the account's custom name (an empty name
 * keeps the original one), then posts the navigation onward.
 */
class AccountInfoUpdater(
    private val viewModel: EditAccountViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val account = viewModel.otpAccount
        val name = viewModel.accountName.trim()
        account.setCustomName(name.ifEmpty { null })
        withContext(Dispatchers.IO) {
            // The account object is the stored one, so saving the store persists the new name.
            (viewModel.accountsRepository as AccountRepository).accountStorage.saveAccounts(true)
        }
        viewModel.navigationEvents.value = EditAccountClickHandler(viewModel, 1)
    }
}
