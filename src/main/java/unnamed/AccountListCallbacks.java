package unnamed;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsarix.duomobile.ui.account_list.AccountListFragment;

import java.util.List;
import java.util.Objects;

/**
 * One callback for several fragment observers, selected by mode. Any mode above 3 treats data as a
 * Boolean that triggers compose content.
 */
public final class AccountListCallbacks implements Function1 {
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
                SearchView searchView = binding.searchView;
                // Search is shown only when the store holds more than two accounts. With 0, 1 or 2
                // accounts it is GONE (8); otherwise it is VISIBLE (0).
                boolean hasFewAccounts = ((AccountRepository2) this.fragment.getAccountsViewModel().repository)
                                                  .accountStore.getAll().size() <= 2;
                boolean shouldShow = !hasFewAccounts;
                searchView.setVisibility(shouldShow ? 0 : 8);
                boolean isVisible = (searchView.getVisibility() == 0);
                if (isVisible) {
                    // While search is visible, the current query is re-applied after each update
                    // so the filtered list matches the new data.
                    AccountListAdapter adapter = this.fragment.accountListAdapter;
                    if (adapter == null) {
                        EntryMatcher.throwUninitialized("accountListAdapter");
                        throw null;
                    }
                    ((AccountFilter) adapter.filter.getValue()).filter(
                        searchView.getQuery(), new FilterCompletionListener(this.fragment));
                } else {
                    // Hiding the search clears its query text.
                    searchView.q.setText(null);
                    if (!TextUtils.isEmpty(null)) {
                        searchView.p();
                    }
                }
                AccountListFragment target = this.fragment;
                // The query listener is attached only while search is visible and is detached
                // otherwise.
                QueryTextListener listener = (searchView.getVisibility() == 0) ? target.backPressedCallback : null;
                searchView.setOnQueryTextListener(listener);
                return Unit.INSTANCE;
            }
            case 1: {
                List list = (List) data;
                Objects.toString(list);
                CiStaticFacade.resume();
                // The adapter must already be initialized when list updates arrive; otherwise
                // throwUninitialized ends this call.
                AccountListAdapter adapter2 = this.fragment.accountListAdapter;
                if (adapter2 == null) {
                    EntryMatcher.throwUninitialized("accountListAdapter");
                    throw null;
                }
                list.getClass();
                // Full and filtered lists both become the new list, so any earlier filter result
                // is replaced until the next filter pass.
                adapter2.accounts = list;
                adapter2.filteredAccounts = list;
                adapter2.refresh();
                return Unit.INSTANCE;
            }
            case 2: {
                Integer index = (Integer) data;
                RecyclerView recyclerView = this.fragment.recycler;
                if (recyclerView == null) {
                    EntryMatcher.throwUninitialized("recycler");
                    throw null;
                }
                LayoutManagerBase rawManager = recyclerView.getLayoutManager();
                rawManager.getClass();
                // The layout manager must be a GridLayoutManager; any other type fails the cast
                // with ClassCastException.
                LinearLayoutManager layoutManager = (GridLayoutManager) rawManager;
                AccountListAdapter adapter3 = this.fragment.accountListAdapter;
                if (adapter3 == null) {
                    EntryMatcher.throwUninitialized("accountListAdapter");
                    throw null;
                }
                index.getClass();
                int position = index.intValue();
                Unit outcome = Unit.INSTANCE;
                // The index is checked against the account count before the offset. With 5
                // accounts, index 4 scrolls to row 6, and index 5 goes to the error path and
                // yields null.
                if (position < adapter3.accounts.size()) {
                    // the first two rows are not accounts
                    layoutManager.j1(position + 2, 0);
                } else {
                    ExceptionThrowers2.throwIllegalArgumentMessage(StringFormats.concatRange("View Model Position (",
                            position, adapter3.accounts.size(), ") is outside of the accounts range (", ")"));
                    outcome = null;
                }
                return outcome;
            }
            case 3: {
                String accountPkey = (String) data;
                accountPkey.getClass();
                SessionHolder viewModel = this.fragment.getAccountsViewModel();
                viewModel.getClass();
                AccountRepository2 repository = (AccountRepository2) viewModel.repository;
                repository.getClass();
                // An unknown pkey starts no delete; it goes to the error path and the branch
                // yields null.
                AccountEntry account = repository.accountStore.find(accountPkey);
                Unit outcome2 = Unit.INSTANCE;
                if (account != null) {
                    CoroutineLauncher.launch(
                        viewModel.configStore, null, null, new SuspendLambdaTask2(viewModel, account, null, 5), 3);
                } else {
                    String msg = "Unable to delete unknown account with pkey: " + accountPkey;
                    ExceptionThrowers2.throwIllegalStateMessage(msg);
                    outcome2 = null;
                }
                return outcome2;
            }
            default: {
                // Content is set only for true; false leaves the compose view unchanged. A null
                // value fails on unboxing.
                if ((Boolean) data) {
                    AccountListBinding binding2 = this.fragment.binding;
                    ComposeView composeView = binding2.composeView;
                    AccountListComposable block = new AccountListComposable(this.fragment, 1);
                    ComposableLambda3 content = new ComposableLambda3(block, true, -1096259858);
                    ComposeViewContent.setContent(composeView, CompositionContexts.DEFAULT, content);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
