/*
 * Receives the results of a pull-to-refresh. Each emitted PushTransaction is added to the view's
 * push queue. Errors are shown as dialogs, and when a failure carries several causes they are
 * grouped by dialog title with the affected account names listed. In onFinished the refresh
 * spinner is stopped and CheckPushActivity is opened with the next queued transaction as JSON. All
 * state used here lives on the enclosing OtpAccountsView, reached through parent.view.
 */
package com.welsarix.duomobile.screens.otpaccounts;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import c.a.a_2;

import com.welsarix.duokit.AccountException;
import com.welsarix.duokit.data.BaseSubscriber;
import com.welsarix.duomobile.analytics.AnalyticsEvent;
import com.welsarix.duomobile.analytics.AnalyticsTracker;
import com.welsarix.duomobile.analytics.ErrorMapper;
import com.welsarix.duomobile.errors.ActivationError;
import com.welsarix.duomobile.push.PushTransaction;
import com.welsarix.duomobile.screens.CheckPushActivity;
import com.welsarix.duomobile.screens.ErrorDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

final class OtpAccountsView$1$1 extends BaseSubscriber {

	final OtpAccountsView$1 parent;

	OtpAccountsView$1$1(OtpAccountsView$1 parent)
	{
	    super();
	    this.parent = parent;
	}

	@Override
	public final void a(Object o)
	{
	    // The cast relies on the upstream mapping in OtpAccountsView$1$1's chain emitting only
	    // PushTransaction objects, which OtpAccountsView$1$2$1 does.
	    PushTransaction pushTransaction = (PushTransaction) o;
	    parent.view.pushQueue.add(pushTransaction);
	}

	@Override
	public final void a(Throwable throwable)
	{
	    a_2.a(throwable, throwable.getMessage());
	    super.a(throwable);
	    // An IllegalArgumentException stops here after the super call, so it produces no analytics
	    // event and no dialog.
	    if (throwable instanceof IllegalArgumentException)
	    {
	      return;
	    }

	    if (throwable instanceof b.b.a_2)
	    {
	      AnalyticsTracker.trackErrors(parent.view.getContext(), AnalyticsEvent.FETCH_ERROR, (b.b.a_2) throwable);
	      b.b.a_2 composite = (b.b.a_2) throwable;
	      Context context = parent.view.getContext();
	      // Errors with the same title are shown once, listing every affected account
	      Map groups = new HashMap();
	      ArrayList errors = new ArrayList();
	      for (Throwable cause : composite.a)
	      {
	        ActivationError error = ActivationError.fromException(context, (Exception) cause);
	        // The title is the key, so causes that map to the same title share the first cause's
	        // ActivationError, and later ones only add account names. Example: causes with titles
	        // T (account A), T (account B) and U (no account) give two groups, T with [A, B] and U
	        // with [].
	        if (!groups.containsKey(error.title))
	        {
	          groups.put(error.title, new Pair(error, new ArrayList()));
	        }
	        // Only an AccountException with a non-null account contributes a name; other causes
	        // still create a group, which then gets no account suffix.
	        if (cause instanceof AccountException && ((AccountException) cause).account != null)
	        {
	          ((List) ((Pair) groups.get(error.title)).second).add(((AccountException) cause).account.getName());
	        }
	      }

	      // Groups come out in HashMap order, so the dialogs need not follow the order of the
	      // causes.
	      for (Pair group : (Collection<Pair>) groups.values())
	      {
	        List accountNames = (List) group.second;
	        ActivationError error = (ActivationError) group.first;
	        // One name appends a singular heading and the name; more than one appends a plural
	        // heading and one line per name; zero leaves the message untouched. Example: [A, B]
	        // appends "\n\nAffected Accounts:\nA\nB".
	        if (accountNames.size() == 1)
	        {
	          error.message = error.message + String.format("\n\nAffected Account:\n%s", accountNames.get(0));
	        }
	        else if (accountNames.size() > 1)
	        {
	          error.message = error.message + "\n\nAffected Accounts:";
	          for (String accountName : (List<String>) accountNames)
	          {
	            error.message = error.message + String.format("\n%s", accountName);
	          }
	        }
	        errors.add(group.first);
	      }

	      // One dialog is shown per distinct title, all at once.
	      for (ActivationError error : (ArrayList<ActivationError>) errors)
	      {
	        new ErrorDialog(parent.view.getContext(), error.title, error.message).create().show();
	      }
	    }
	    else
	    {
	      AnalyticsTracker.trackError(parent.view.getContext(), AnalyticsEvent.FETCH_ERROR, throwable, null);
	      ActivationError error = ErrorMapper.toActivationError(parent.view.getContext(), (Exception) throwable);
	      new ErrorDialog(parent.view.getContext(), error.title, error.message).create().show();
	    }
	}

	@Override
	public final void onFinished()
	{
        // The spinner is cleared before the queue is read, so it stops even when nothing is
        // queued.
        parent.view.swiper.setRefreshing(false);
        try
        {
            Intent checkPush = new Intent(parent.view.getContext(), CheckPushActivity.class);
            // An empty queue surfaces as NoSuchElementException, which is caught below as the
            // normal no-work path; only one transaction is launched per finish.
            String json = parent.view.gson.toJson(parent.view.pushQueue.nextTransaction());
            checkPush.putExtra("json", json);
            parent.view.getContext().startActivity(checkPush);
        } catch(NoSuchElementException e) {
            a_2.c("No transactions in queue, not starting CheckPushActivity");
        }
	}
}
