package app.elnemex

import app.account.store.AccountRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores the accounts in the order of [accounts] (the reorder screen's cards), then goes back to
 * the account list.
 */
class LoadAccountsCoroutine(
    val viewModel: MoveAccountsViewModel,
    val accounts: List<ElneMexCardViewModel>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.accountsRepository as AccountRepository).reorderAccounts(accounts.map { it.otpAccount3 })
        // The list is left only after the new order is stored without throwing.
        viewModel.navigationEvent.value = MoveAccountsNavAction.navigateToAccounts
    }
}
