package app.accountlist2

import accounts.OtpAccount
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Deletes the account whose deletion the delete dialog confirmed. The repository removes it in the
 * background and publishes the shorter list, so the cards follow.
 */
class EmptyCheckCoroutine(
    private val viewModel: AccountListViewModel,
    private val account: OtpAccount,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.accountsRepository.deleteAccount(account)
    }
}
