/*
 * Shows or hides the no-results panel once the account adapter finishes filtering. Unlike
 * NoResultsFilterListener, it judges by the query captured at construction rather than the search
 * bar's current text.
 */
package app.accountlist2;

import android.widget.Filter;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.AccountListBinding;
import com.welsarix.duomobile.ui.account_list.AccountListFragment;

public final class SearchEmptyStateListener implements Filter.FilterListener {

    public final AccountListFragment fragment;
    /**
     * Fixed when the filter starts, so later typing does not change this listener's decision.
     */
    public final String query;

    public SearchEmptyStateListener(AccountListFragment accountListFragment, String string) {
        this.fragment = accountListFragment;
        this.query = string;
    }

    @Override
    public final void onFilterComplete(int count) {
        AccountListFragment accountListFragment = this.fragment;

        Intrinsics.checkNotNullParameter(accountListFragment, "this$0");

        // There is no getView check here, so the binding must still be set when filtering
        // completes or checkNotNull throws.
        AccountListBinding binding = accountListFragment.binding;
        Intrinsics.checkNotNull(binding);
        LinearLayout containerNoResults = (LinearLayout) binding.containerNoResults;
        Intrinsics.checkNotNullExpressionValue(containerNoResults, "binding.containerNoResults");

        // Two adapter rows are not accounts, so a count of two means nothing matched.
        String string = this.query;
        // Query "x" with two adapter items shows the panel; query "x" with three items, or a null
        // or empty query, hides it.
        containerNoResults.setVisibility(
                string != null && string.length() != 0 && accountListFragment.accountListAdapter.getItemCount() - 2 == 0
                        ? 0
                        : 8
        );
    }
}
