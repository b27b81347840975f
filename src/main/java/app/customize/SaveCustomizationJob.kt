package app.customize

import accounts.OtpAccount
import app.account.store.AccountRepository
import app.accountselect.SelectableGridItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Saves the colour picked on the customize screen as the account's card colour (a generated logo
 * is redrawn in it), then goes back to the account list.
 */
class SaveCustomizationJob(
    private val viewModel: CustomizeAccountViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val account = viewModel.accountLiveData.value as OtpAccount? ?: return
        val selected = viewModel.selectedColorLiveData.value as SelectableGridItem? ?: return
        val color = selected.color
        account.setCardAccentColor(color)
        // The account object is the stored one: the repository redraws a generated logo in the
        // colour, then saves the store.
        (viewModel.accountsRepository as AccountRepository).setAccountColor(account, color)
        viewModel.eventChannel.value = NavigateToDefaultLambda.INSTANCE
    }
}
