package unnamed

import app.accountlist2.PendingRequestCounts
import com.welsarix.duomobile.ui.account_list.AccountListFragment

/**
 * The account list's observers of the push bar's sources, selected by kind: 0 the refresh state
 * (the swipe spinner, and the bar's fetching text while it refreshes), 1 the pending counts.
 */
class AccountListEventCallbacks(private val fragment: AccountListFragment, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(data: Any?): Any? {
        when (kind) {
            0 -> {
                val refreshing = data == true
                fragment.binding!!.swipeRefreshLayout.isRefreshing = refreshing
                if (refreshing) {
                    fragment.pushBarStatus.value = FetchingStatus
                } else {
                    fragment.updatePushBar(fragment.accountsViewModel.pendingCounts.value as PendingRequestCounts?)
                }
            }
            else -> fragment.updatePushBar(data as PendingRequestCounts?)
        }
        return Unit
    }
}
