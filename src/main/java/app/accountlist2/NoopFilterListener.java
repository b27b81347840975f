/*
 * A filter callback that does nothing when filtering finishes, for filter calls that need no
 * follow-up.
 */
package app.accountlist2;

import android.widget.Filter;

import com.welsarix.duomobile.ui.account_list.AccountListFragment;

public final class NoopFilterListener implements Filter.FilterListener {
    @Override
    public final void onFilterComplete(int count) {
        int initialValue = AccountListFragment.INITIAL_VALUE;
    }
}
