/*
 * Observer of the repository's account list. Each emitted list replaces the adapter's accounts and
 * lastUpdated, then notifyDataSetChanged redraws the ListView; the other two callbacks only pass a
 * message or the throwable to a_2.
 */
package com.welsarix.duomobile.screens.otpaccounts;

import b.f_2;
import b.i.c_2;

import c.a.a_2;

import java.util.List;

final class OtpAccountsView$2 implements f_2
{

	final OtpAccountsView view;

	OtpAccountsView$2(OtpAccountsView otpAccountsView)
	{
		super();
		view = otpAccountsView;
	}

	@Override
	public final void a(Object o)
	{
	    List accounts = (List) o;
	    a_2.c("OtpAccounts list will be replaced");
	    OtpAccountsAdapter otpAccountsAdapter = view.adapter;
	    otpAccountsAdapter.lastUpdated = c_2.g();
	    // The emitted list is assigned by reference, so the adapter shows that very instance.
	    otpAccountsAdapter.accounts = accounts;
	    otpAccountsAdapter.notifyDataSetChanged();
	}

	@Override
	public final void b()
	{
	    a_2.c("onCompleted");
	}

	@Override
	public final void a(Throwable throwable)
	{
	    a_2.a(throwable, throwable.getMessage());
	}

}
