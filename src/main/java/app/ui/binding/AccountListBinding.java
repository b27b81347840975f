/*
 * Holds the views of the account list screen in final fields so callers reach them without
 * lookups. The constructor only stores what it is given, and getRoot returns the refresh layout
 * that frames the screen.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout fragment_accounts, the account list screen. Its root is the swipe
 * refresh layout itself.
 */
public final class AccountListBinding implements ViewBinding {
    /**
     * getRoot returns this field. Its SwipeRefreshLayout type lets callers use refresh methods on
     * the result without a cast.
     */
    public final SwipeRefreshLayout rootView;
    public final RecyclerView accountListRecycler;
    public final SearchView accountListSearchView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final LinearLayout containerNoResults;
    /**
     * These two are ComposeView hosts, so their content is set through Compose rather than by
     * inflating views into them.
     */
    public final ComposeView pushBarComposeView;
    public final ComposeView reconnectingLoadingDialogContainer;

    public AccountListBinding(SwipeRefreshLayout rootView, RecyclerView accountListRecycler, SearchView accountListSearchView,
            SwipeRefreshLayout swipeRefreshLayout, LinearLayout containerNoResults, ComposeView pushBarComposeView,
            ComposeView reconnectingLoadingDialogContainer) {
        this.rootView = rootView;
        this.accountListRecycler = accountListRecycler;
        this.accountListSearchView = accountListSearchView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.containerNoResults = containerNoResults;
        this.pushBarComposeView = pushBarComposeView;
        this.reconnectingLoadingDialogContainer = reconnectingLoadingDialogContainer;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
