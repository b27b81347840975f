/*
 * Handles a pull-to-refresh on the account list by turning the spinner straight back off, without
 * reloading anything.
 */
package com.welsarix.duomobile.account_list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final OtpAccountsView accountsView;

    public RefreshListener(OtpAccountsView otpAccountsView) {
        this.accountsView = otpAccountsView;
    }

    @Override
    public void onRefresh() {
        SwipeRefreshLayout swipeRefreshLayout = this.accountsView.swiper;
        // Guards against a swiper that was never bound.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
