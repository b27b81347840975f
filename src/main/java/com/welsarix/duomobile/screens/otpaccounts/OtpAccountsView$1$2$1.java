/*
 * When called with a downstream j_2, turns one (FetchTransaction.Response, Account) pair into one
 * PushTransaction per transaction in the response. Each is tagged with the account id and the
 * response's current_time, and b() is called once after the loop.
 */
package com.welsarix.duomobile.screens.otpaccounts;

import android.util.Pair;

import b.d_2;
import b.j_2;

import com.welsarix.duokit.Account;
import com.welsarix.duokit.model.FetchTransaction;
import com.welsarix.duokit.model.Transaction;
import com.welsarix.duomobile.push.PushTransaction;

final class OtpAccountsView$1$2$1
	implements d_2
{

	final OtpAccountsView$1$2 parent;

	final Pair pair;

	OtpAccountsView$1$2$1(OtpAccountsView$1$2 parent, Pair pair)
	{
		super();
		this.parent = parent;
		this.pair = pair;
	}

	@Override
	public final void call(Object o)
	{
		j_2 subscriber = (j_2) o;

		// The pair must hold the response first and the Account second; any other order fails
		// these casts.
		Account account = (Account) this.pair.second;

		FetchTransaction.Response response = (FetchTransaction.Response) this.pair.first;

		for (Transaction transaction : response.transactions)
		{
			subscriber.a(new PushTransaction(account.id, response.current_time, transaction));
		}

		subscriber.b();
	}
}
