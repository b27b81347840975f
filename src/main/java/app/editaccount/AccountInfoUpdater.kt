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
        // The account object is the stored one: the repository redraws a generated logo with the
        // name, then saves the store.
        (viewModel.accountsRepository as AccountRepository).renameAccount(account, account.label)
        viewModel.navigationEvents.value = EditAccountClickHandler(viewModel, 1)
    }
}
