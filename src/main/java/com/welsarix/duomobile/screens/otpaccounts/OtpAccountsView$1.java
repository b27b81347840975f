/*
 * Pull-to-refresh listener. It starts PushRegistrationService, combines the repository's fetched
 * and pending transactions, and maps each resulting pair through OtpAccountsView$1$2. The result
 * is subscribed with OtpAccountsView$1$1, and the returned handle is stored in refreshSubscription
 * so onDetachedFromWindow can call a() on it.
 */
package com.welsarix.duomobile.screens.otpaccounts;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;

import b.c_2;

import com.welsarix.duomobile.push.PushRegistrationService;

final class OtpAccountsView$1 implements SwipeRefreshLayout.OnRefreshListener {

	final OtpAccountsView view;

	OtpAccountsView$1(OtpAccountsView view)
	{
		this.view = view;
	}

	@Override
	public final void onRefresh()
	{
	    Intent checkPush = new Intent(this.view.getContext(), PushRegistrationService.class);
	    this.view.getContext().startService(checkPush);
		c_2 transactions = this.view.repository.fetchTransactions();
		c_2 pendingTransactions = this.view.repository.fetchPendingTransactions();
		c_2 requests = c_2.a(transactions.c(pendingTransactions));

		OtpAccountsView$1$2 toPushTransactions = new OtpAccountsView$1$2(this);
		requests = requests.b(toPushTransactions);
		requests = requests.c();
		// Each refresh overwrites refreshSubscription without calling a() on the previous value,
		// so on detach only the latest is reached.
		this.view.refreshSubscription = requests.a(new OtpAccountsView$1$1(this));
	    }

}
