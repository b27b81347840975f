package app.accountlist2;

import androidx.appcompat.widget.SearchView;

import com.welsarix.duomobile.ui.account_list.AccountListFragment;

/**
 * The query listener of the account list's search view: every change filters the cards, and the
 * no-results panel follows the query typed.
 */
public final class AccountListFragmentHolder implements SearchView.OnQueryTextListener {
    public final AccountListFragment fragment;
    /**
     * Wraps the given fragment as a SearchViewListener; the final field is never reassigned.
     */
    public AccountListFragmentHolder(AccountListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        AccountCardAdapter adapter = fragment.accountListAdapter;
        if (adapter == null) {
            return false;
        }
        adapter.getFilter().filter(query, new SearchEmptyStateListener(fragment, query));
        AccountListViewModel viewModel = fragment.getViewModel();
        // The search is reported once, when a query starts on an empty search view.
        if (viewModel.searchQuery.isEmpty() && !query.isEmpty()) {
            viewModel.trackButtonClick(viewModel, "account_search", kotlin.collections.MapsKt.emptyMap());
        }
        viewModel.searchQuery = query;
        return true;
    }
}
