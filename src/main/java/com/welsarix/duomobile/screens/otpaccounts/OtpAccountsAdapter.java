/*
 * Shows OTP accounts as OtpAccountView rows. bindView copies the account, position, clipboard
 * manager, DuoKitRx and a shared Subject into the row. It then refreshes the logo, label, admin
 * badge and last passcode, overwriting every field so a recycled row shows none of its previous
 * account. Each row view subscribes to the shared Subject only on its first bind. A map holding
 * the account and position is left on the row's tag for code that later reads the view.
 */
package com.welsarix.duomobile.screens.otpaccounts;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welsarix.duokit.DuoAccount;
import com.welsarix.duokit.OtpAccount;
import com.welsarix.duokit.rx.DuoKitRx;
import com.welsarix.duomobile.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.operators.OperatorTimeout;
import rx.schedulers.Schedulers;
import rx.subjects.Subject;

/**
 * Adapter used to show the accounts.
 *
 * This is not thread safe.
 */
public class OtpAccountsAdapter extends BindableAdapter {

    private final DuoKitRx duoKitRx;
    private final ClipboardManager clipboardManager;
    private final Picasso picasso;
    private final Subject<OtpAccount, OtpAccount> subject;

    /**
     * Starts as an empty immutable list, so getCount is 0 and getItem throws for any position
     * until another list is assigned to this package-visible field.
     */
    List<OtpAccount> accounts = Collections.emptyList();

    public OtpAccountsAdapter(Context context, DuoKitRx duoKitRx,
                              ClipboardManager clipboardManager, Picasso picasso,
                              Subject<OtpAccount, OtpAccount> subject) {
        super(context);
        this.duoKitRx = duoKitRx;
        this.clipboardManager = clipboardManager;
        this.picasso = picasso;
        this.subject = subject;
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an account's id changes whenever the list is reordered or
        // shortened.
        return position;
    }

    @Override
    public final View createView(LayoutInflater inflater, int position, ViewGroup container) {
        return inflater.inflate(R.layout.otp_account_item, container, false);
    }
    
    @Override
    public final void bindView(Object item, int position, View view) {
        OtpAccount otpAccount = (OtpAccount) item;
        // The root of otp_account_item must be an OtpAccountView, or this cast throws
        // ClassCastException.
        OtpAccountView accountView = (OtpAccountView) view;
        accountView.account = otpAccount;
        accountView.position = position;
        accountView.clipboardManager = clipboardManager;
        accountView.duoKitRx = duoKitRx;
        // A recycled view already holds the subject and its subscriptions.
        boolean firstBind = accountView.subject == null;
        accountView.subject = subject;

        // Visibility is set in both branches because a recycled row may have been hidden by an
        // account without a logo.
        if (otpAccount.getLogoUri() != null) {
            accountView.logoView.setVisibility(View.VISIBLE);
            RequestCreator rc = picasso.a(otpAccount.getLogoUri());
            rc.d = true;
            rc.a(accountView.logoView, null);
        } else {
            accountView.logoView.setVisibility(View.GONE);
        }

        accountView.labelView.setText(otpAccount.getLabel());

        // Only a DuoAccount can show the badge. Other account types and non-admin Duo accounts
        // hide it explicitly to clear a recycled row.
        if (otpAccount instanceof DuoAccount) {
            if (((DuoAccount) otpAccount).isAdmin()) {
                accountView.adminView.setVisibility(View.VISIBLE);
            } else {
                accountView.adminView.setVisibility(View.GONE);
            }
        } else {
            accountView.adminView.setVisibility(View.GONE);
        }

        // No passcode generated yet gives null. The text is then cleared so a recycled row does
        // not show another account's code.
        if (duoKitRx.getDuoKit().getLastPasscodeFor(otpAccount) != null) {
            accountView.passcodeView.setText(
                    duoKitRx.getDuoKit().getLastPasscodeFor(otpAccount).getPasscode());
        } else {
            accountView.passcodeView.setText("");
        }

        // Subscriptions are made on a view's first bind only; their handlers read the account the
        // row holds at each event, so a rebind of a recycled view needs none.
        if (firstBind) {
        Observable accountSubject = accountView.subject;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.b();
        accountSubject.a(new OperatorTimeout(unit, scheduler)).a(new OtpAccountView$1(accountView));
        accountView.subject.a(100L, TimeUnit.MILLISECONDS, Schedulers.b())
                .a(new OtpAccountView$2(accountView));
        }

        // A new map is made per bind. Readers must use the exact keys "OtpAccount" and "position",
        // and position is stored boxed as an Integer.
        Map<String, Object> tag = new HashMap<>();
        tag.put("OtpAccount", otpAccount);
        tag.put("position", position);
        accountView.setTag(tag);
    }
}
