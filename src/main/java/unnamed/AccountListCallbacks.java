/*
 * Dispatches one of five account-list fragment callbacks, chosen by mode, and casts its single
 * argument to the type each branch expects. The branches read and change shared fragment state:
 * the view binding, the card adapter, the recycler view and the accounts view model. Modes 0 to 2
 * need the fragment's adapter to be assigned first, and mode 2 also needs its recycler; otherwise
 * Kotlin's UninitializedPropertyAccessException is thrown. Successful branches return Unit. The
 * scroll and delete branches end in an Intrinsics error call when their input matches no account.
 */
package unnamed;

import android.view.View;
import androidx.appcompat.widget.SearchView;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsarix.duomobile.ui.account_list.AccountListFragment;

import accounts.OtpAccount;
import app.account.store.AccountsRepository;
import app.accountlist2.AccountCardAdapter;
import app.accountlist2.AccountCardFilter;
import app.accountlist2.AccountListViewModel;
import app.accountlist2.EmptyCheckCoroutine;
import app.accountlist2.NoResultsFilterListener;
import app.tags.CoroutineBuildersKt;
import app.ui.binding.AccountListBinding;
import io.Analytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

public final class AccountListCallbacks implements Function1 {
    /**
     * Fixed at construction. 0 syncs the search bar, 1 replaces the adapter data, 2 scrolls to an
     * account and 3 deletes by pkey. Any other value shows the reconnecting dialog.
     */
    public final int mode;
    public final AccountListFragment fragment;

    public AccountListCallbacks(final AccountListFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object data) {
        switch (this.mode) {
            case 0: {
                List accounts = (List) data;
                AccountListBinding binding = this.fragment.binding;
                SearchView searchView = binding.accountListSearchView;
                // Visibility depends on the repository's current account count. Two accounts give
                // GONE and three give VISIBLE.
                boolean hasFewAccounts = this.fragment.getAccountsViewModel().accountsRepository
                                                  .getAccounts().size() <= 2;
                boolean shouldShow = !hasFewAccounts;
                searchView.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
                boolean isVisible = (searchView.getVisibility() == View.VISIBLE);
                // Visibility is read back, so the branch follows what setVisibility applied. When
                // the bar is visible, the current query is filtered again so the shown cards match
                // it, and the result goes to a NoResultsFilterListener bound to the fragment.
                if (isVisible) {
                    AccountCardAdapter adapter = this.fragment.accountListAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("accountListAdapter");
                        throw null;
                    }
                    ((AccountCardFilter) adapter.filter.getValue()).filter(
                        searchView.getQuery(), new NoResultsFilterListener(this.fragment));
                } else {
                    // A hidden bar has its query cleared, so no earlier query is kept while it is
                    // hidden. The false argument stops SearchView from submitting the change.
                    searchView.setQuery(null, false);
                }
                AccountListFragment target = this.fragment;
                // 0 equals View.VISIBLE. The fragment's fragmentHelper listens for query text only
                // while the bar shows; a hidden bar gets a null listener.
                SearchView.OnQueryTextListener listener = (searchView.getVisibility() == 0) ? target.fragmentHelper : null;
                searchView.setOnQueryTextListener(listener);
                return Unit.INSTANCE;
            }
            case 1: {
                List list = (List) data;
                Objects.toString(list);
                Analytics.log();
                AccountCardAdapter adapter2 = this.fragment.accountListAdapter;
                if (adapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("accountListAdapter");
                    throw null;
                }
                // Calling getClass on a null list throws NullPointerException before the adapter
                // is touched.
                list.getClass();
                // The full list and the filtered list both point to the same new list. Any earlier
                // filtered subset is dropped, and notifyDataSetChanged redraws the whole list.
                adapter2.allItems = list;
                adapter2.filteredItems = list;
                adapter2.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
            case 2: {
                Integer index = (Integer) data;
                RecyclerView recyclerView = this.fragment.recycler;
                if (recyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recycler");
                    throw null;
                }
                RecyclerView.LayoutManager rawManager = recyclerView.getLayoutManager();
                rawManager.getClass();
                // The layout manager must be a GridLayoutManager, or this cast throws
                // ClassCastException. A missing manager already throws NullPointerException on the
                // line above.
                LinearLayoutManager layoutManager = (GridLayoutManager) rawManager;
                AccountCardAdapter adapter3 = this.fragment.accountListAdapter;
                if (adapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("accountListAdapter");
                    throw null;
                }
                index.getClass();
                int position = index.intValue();
                Unit outcome = Unit.INSTANCE;
                // The index is checked against the size of the adapter's full list. With 5
                // accounts, index 3 scrolls to adapter row 5 at the top edge. Index 5 reports the
                // out-of-range message with both numbers.
                if (position < adapter3.allItems.size()) {
                    // the first two rows are not accounts
                    layoutManager.scrollToPositionWithOffset(position + 2, 0);
                } else {
                    Intrinsics.throwIllegalArgument("View Model Position ("
                            + position + ") is outside of the accounts range (" + adapter3.allItems.size() + ")");
                    outcome = null;
                }
                return outcome;
            }
            case 3: {
                String accountPkey = (String) data;
                accountPkey.getClass();
                AccountListViewModel viewModel = this.fragment.getAccountsViewModel();
                viewModel.getClass();
                AccountsRepository repository = viewModel.accountsRepository;
                repository.getClass();
                // The account is looked up by pkey. When it is found, the work goes to
                // CoroutineBuildersKt.launch on the view model's applicationScope, with an
                // EmptyCheckCoroutine for this view model and account. An unknown pkey goes to
                // Intrinsics.throwIllegalState with a message naming it.
                OtpAccount account = repository.getAccount(accountPkey);
                Unit outcome2 = Unit.INSTANCE;
                if (account != null) {
                    CoroutineBuildersKt.launch(
                        viewModel.applicationScope, null, 0, new EmptyCheckCoroutine(viewModel, account, null), 3);
                } else {
                    String msg = "Unable to delete unknown account with pkey: " + accountPkey;
                    Intrinsics.throwIllegalState(msg);
                    outcome2 = null;
                }
                return outcome2;
            }
            default: {
                // Unboxing a null argument throws NullPointerException. True installs the loading
                // dialog's Compose content in the reconnecting container; false leaves the
                // container as it is.
                if ((Boolean) data) {
                    AccountListBinding binding2 = this.fragment.binding;
                    ComposeView composeView = binding2.reconnectingLoadingDialogContainer;
                    AccountListComposable block = new AccountListComposable(this.fragment, 1);
                    Function2 content = ComposableLambdaKt.composableLambdaInstance(-1096259858, true, block);
                    composeView.setContent(content);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
