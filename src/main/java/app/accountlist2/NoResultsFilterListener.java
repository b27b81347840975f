/*
 * Runs when the account adapter finishes filtering and shows the no-results panel only when the
 * live search query is non-empty and no account rows remain; otherwise it hides the panel. The
 * count passed by the filter is ignored in favour of the adapter's item count.
 */
package app.accountlist2;

import android.widget.Filter;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;

import app.ui.binding.AccountListBinding;
import kotlin.jvm.internal.Intrinsics;
import com.welsarix.duomobile.ui.account_list.AccountListFragment;

public final class NoResultsFilterListener implements Filter.FilterListener {

    public final AccountListFragment fragment;

    public NoResultsFilterListener(AccountListFragment accountListFragment) {
        this.fragment = accountListFragment;
    }

    @Override
    public final void onFilterComplete(int count) {
        int initialValue = AccountListFragment.INITIAL_VALUE;
        AccountListFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // When the fragment has no view, as when filtering ends after the view is torn down,
        // nothing is touched.
        if (fragment.getView() != null) {
            AccountListBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            LinearLayout containerNoResults = (LinearLayout) binding.containerNoResults;
            Intrinsics.checkNotNullExpressionValue(containerNoResults, "binding.containerNoResults");
            AccountListBinding binding2 = fragment.binding;
            Intrinsics.checkNotNull(binding2);
            // The query is read when filtering ends, not when it started. Query "ab" with item
            // count 2 shows the panel (0); a count of 5 or an empty query hides it (8).
            CharSequence searchBar = ((SearchView) binding2.accountListSearchView).getQuery();

            // Two adapter rows are not accounts, so a count of two means nothing matched.
            containerNoResults.setVisibility(
                    searchBar != null && searchBar.length() != 0 && fragment.accountListAdapter.getItemCount() - 2 == 0
                            ? 0
                            : 8
            );
        }
    }
}
