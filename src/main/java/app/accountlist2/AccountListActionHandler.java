/*
 * Routes one-argument callbacks from the account list screen to the fragment's views and view
 * model. The kind fixed at construction picks what invoke does: kind 1 scrolls the account grid to
 * an account, 3 asks the host activity for an alert navigation, 4 starts deleting an account by
 * pkey, and 0, 2 and any other kind pass the argument to handleItems. handleItems switches on the
 * kind again, so kind 0 refreshes the account adapter, 2 refreshes the call-to-action adapter, and
 * the rest re-evaluate the search bar. All state lives in the fragment's fields, which must be set
 * before the callback fires.
 */
package app.accountlist2;

import android.widget.Filter;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.main.NavigationEvent;
import app.restore3.CallToActionAdapter;
import app.ui.binding.AccountListBinding;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import app.tags.CoroutineBuildersKt;
import app.account.store.AccountRepository;
import accounts.OtpAccount;
import com.welsarix.duomobile.ui.account_list.AccountListFragment;
import com.welsarix.duomobile.ui.main.V4MainActivity;
import io.Analytics;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;
import kotlin.Unit;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Built with arity 1 to match Function1; one instance serves one kind for its whole life.
 */
public final class AccountListActionHandler extends Lambda<Object> implements Function1<Object, Object> {

    /**
     * Read by both invoke and handleItems; values 0 to 4 have their own case in invoke, and
     * anything else falls to the default branches.
     */
    public final int kind;
    public final AccountListFragment fragment;

    public AccountListActionHandler(AccountListFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * For kinds other than 0 and 2 the list argument is ignored, and the search bar state is read
     * from the fragment instead.
     */
    public final void handleItems(List items) {
        int n = this.kind;
        int visibility = 0;
        AccountListFragment fragment = this.fragment;
        switch (n) {
            case 0:
                Objects.toString(items);
                Analytics.log();
                AccountCardAdapter adapter = fragment.accountListAdapter;
                if (adapter != null) {
                    Intrinsics.checkNotNullExpressionValue(items, "viewModels");
                    // Both lists get the same reference, so the adapter shows the full set until a
                    // filter runs again; no query is reapplied in this branch.
                    adapter.allItems = items;
                    adapter.filteredItems = items;
                    // The whole list is swapped, so every row is rebound rather than diffed.
                    adapter.notifyDataSetChanged();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("accountListAdapter");
                    throw null;
                }
            case 2:
                CallToActionAdapter adapter2 = fragment.callToActionAdapter;
                if (adapter2 != null) {
                    Intrinsics.checkNotNullExpressionValue(items, "it");
                    adapter2.updateActiveTypes(items);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("callToActionAdapter");
                    throw null;
                }
            default:
                AccountListBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                SearchView searchView = (SearchView) binding.accountListSearchView;
                Intrinsics.checkNotNullExpressionValue(searchView, "binding.accountListSearchView");
                AccountListViewModel viewModel = fragment.getViewModel();
                CharSequence query = searchView.getQuery();
                Intrinsics.checkNotNullExpressionValue(query, "searchBar.query");

                // A null value before any accounts arrive is treated like a list of fewer than
                // three.
                List list = (List) viewModel.accounts.getValue();

                // The search bar is shown for three or more accounts, or while a query is entered.
                if (list == null || list.size() < 3) {
                    // With two accounts and an empty query the bar becomes GONE (8); with two
                    // accounts and query "a", or with five accounts, it stays VISIBLE (0).
                    if (query.length() <= 0) visibility = 8;
                }

                searchView.setVisibility(visibility);

                app.accountlist2.AccountListFragmentHolder accountListFragmentHelper;
                // The query listener is attached only while the bar shows, and a hidden bar gets
                // null, which detaches it.
                if (searchView.getVisibility() == 0) {
                    AccountListFragmentHolder fragmentHelper = fragment.fragmentHelper;
                    accountListFragmentHelper = fragmentHelper;
                } else {
                    accountListFragmentHelper = null;
                }
                searchView.setOnQueryTextListener(accountListFragmentHelper);

                // Re-running the current query keeps the visible rows and the no-results panel in
                // step with the refreshed list; the empty state is settled when
                // NoResultsFilterListener's callback fires.
                if (searchView.getVisibility() == 0) {
                    Filter filter = fragment.accountListAdapter.getFilter();
                    CharSequence charSequence = searchView.getQuery();
                    NoResultsFilterListener filterListener = new NoResultsFilterListener(
                            fragment
                    );
                    filter.filter(charSequence, filterListener);
                }
        }
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        int n = this.kind;
        AccountListFragment fragment = this.fragment;
        switch (n) {
            case 0:
                handleItems((List) object);
                return unit;
            case 1:
                // The integer is an index into the account list, not an adapter position.
                int requestedPosition = ((Integer) object).intValue();
                RecyclerView recyclerView = fragment.recycler;
                if (recyclerView != null) {
                    LayoutManager layoutManager = recyclerView.getLayoutManager();
                    Intrinsics.checkNotNull(layoutManager);
                    // The cast requires the recycler to use a GridLayoutManager.
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                    AccountCardAdapter listAdapter = fragment.accountListAdapter;
                    if (listAdapter != null) {
                        int position = requestedPosition;
                        // The bound is the full account list, not the filtered one. With four
                        // accounts, index 3 scrolls to adapter position 5, and index 4 throws with
                        // "(4)" and "(4)" in the message.
                        if (position < listAdapter.allItems.size()) {
                            // Account rows start after the first two adapter rows.
                            gridLayoutManager.scrollToPositionWithOffset(requestedPosition + 2, 0);
                            return unit;
                        } else throw new IllegalArgumentException(
                                String.format(
                                        "View Model Position (%1$s) is outside of the accounts range (%2$s)",
                                        Arrays.copyOf(
                                                new Object[]{
                                                        position,
                                                        listAdapter.allItems.size()
                                                },
                                                2
                                        )
                                )
                        );
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("accountListAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("recycler");
                    throw null;
                }
            case 2:
                handleItems((List) object);
                return unit;
            case 3:
                // The Unit payload carries nothing. The host that getPushBarContainer returns for
                // this fragment must be a V4MainActivity, whose main view model receives
                // ALERT_PENDING.
                Unit unit2 = (Unit) object;
                ((V4MainActivity) ((AccountListHost) fragment.getPushBarContainer.invoke(fragment)))
                        .getMainViewModel()
                        .navigate(NavigationEvent.ALERT_PENDING);
                return unit;
            case 4:
                String string = (String) object;
                // A null pkey throws here before any lookup.
                Intrinsics.checkNotNullParameter(string, "pkey");
                int initialValue = AccountListFragment.INITIAL_VALUE;
                AccountListViewModel viewModel = fragment.getViewModel();
                AccountRepository accountRepository = (AccountRepository) viewModel.accountsRepository;
                Object account = accountRepository.getAccount(string);
                // An unknown pkey ends in the IllegalStateException below, naming that pkey.
                if (account != null) {
                    OtpAccount otpAccount = (OtpAccount) account;
                    EmptyCheckCoroutine coroutine = new EmptyCheckCoroutine(viewModel,
                            otpAccount,
                            null
                    );
                    // The delete runs on the view model's applicationScope and is not awaited, so
                    // invoke returns before it finishes.
                    CoroutineBuildersKt.launch(viewModel.applicationScope, null, 0, coroutine, 3);
                    return unit;
                }

                throw new IllegalStateException(
                        "Unable to delete unknown account with pkey: ".concat(string)
                );
            default:
                handleItems((List) object);
                return unit;
        }
    }
}
