/*
 * Mapping step of the refresh chain: each incoming Pair is wrapped in a new c_2 built by c_2.a
 * from an OtpAccountsView$1$2$1 that emits that pair's transactions.
 */
package com.welsarix.duomobile.screens.otpaccounts;

import android.util.Pair;

import b.c.f;
import b.c_2;

final class OtpAccountsView$1$2
	implements f
{

	final OtpAccountsView$1 view;

	OtpAccountsView$1$2(OtpAccountsView$1 otpViewView)
	{
		super();
		view = otpViewView;
	}

	@Override
	public final Object call(Object input)
	{
	    	final Pair pair = (Pair) input;
		c_2 transactions = c_2.a(new OtpAccountsView$1$2$1(this, pair));
		return transactions;
	}
}
