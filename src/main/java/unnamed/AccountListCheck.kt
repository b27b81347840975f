package unnamed

import app.accountlist2.AccountListViewModel
import app.accountlist2.NavigationAction

/**
 * A check the account list runs when its view is made (kind 1): with no account yet (a fresh
 * install) the welcome screen is shown instead; true when it is.
 */
class AccountListCheck(private val viewModel: AccountListViewModel, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        if (viewModel.accountsRepository.accounts.isNotEmpty()) {
            return false
        }
        viewModel.postEvent(NavigationAction.GO_TO_WELCOME)
        return true
    }
}
