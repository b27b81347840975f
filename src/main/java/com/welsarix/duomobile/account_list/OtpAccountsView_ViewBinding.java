/*
 * Assigns OtpAccountsView's list and swipe-refresh fields from views found by id; unbind leaves
 * them set.
 */
package com.welsarix.duomobile.account_list;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.welsarix.duomobile.R;

public class OtpAccountsView_ViewBinding implements Unbinder {
    /**
     * A missing id makes the field null without an error here, so the failure only appears at its
     * first use.
     */
    public OtpAccountsView_ViewBinding(OtpAccountsView otpAccountsView, View view) {
        View listView = view.findViewById(R.id.otp_accounts_list);
        otpAccountsView.otpAccountsList = (ListView) listView;
        View refreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        otpAccountsView.swiper = (SwipeRefreshLayout) refreshLayout;
    }

    @Override
    public void unbind() {
    }
}
