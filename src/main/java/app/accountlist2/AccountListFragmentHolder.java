package app.accountlist2;

import com.welsarix.duomobile.ui.account_list.AccountListFragment;

import watchers.SearchViewListener;

public final class AccountListFragmentHolder implements SearchViewListener {
    public final AccountListFragment fragment;

    /**
     * Wraps the given fragment as a SearchViewListener; the final field is never reassigned.
     */
    public AccountListFragmentHolder(AccountListFragment fragment) {
        this.fragment = fragment;
    }
}
