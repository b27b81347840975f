package unnamed

import app.accountlist2.AccountListViewModel
import app.accountlist2.NavigationAction

/**
 * A check the account list runs when its view is made (kind 0): a list opened after an account was
 * added (flag) asks for an in-app review when the review manager says it is time; true when it
 * does.
 */
class AccountListCondition(
    private val viewModel: AccountListViewModel,
    private val flag: Boolean,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val reviewManager = viewModel.reviewManager
        if (!flag || reviewManager == null || !reviewManager.shouldPrompt(false)) {
            return false
        }
        viewModel.postEvent(NavigationAction.OPEN_REVIEW_PROMPT)
        return true
    }
}
