/*
 * A LinearLayout screen that lists OTP accounts in a ListView with swipe-to-refresh. Field
 * initializers create the repository, clipboard manager and Gson, and the constructor then adds
 * the inflater, event bus, push queue and adapter. onFinishInflate binds the views and installs
 * the refresh listener, onAttachedToWindow subscribes the adapter to account updates, and
 * onDetachedFromWindow releases that and any refresh handle. The helper classes read and write its
 * package-private fields directly.
 */
package com.welsarix.duomobile.screens.otpaccounts;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.ClipboardManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import b.k;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welsarix.duokit.Serializer;
import com.welsarix.duokit.data.AccountManager;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.app.AccountRepositoryFactory;
import com.welsarix.duomobile.app.AppServices;
import com.welsarix.duomobile.app.EventBusProvider;
import com.welsarix.duomobile.app.PushTransactionStoreProvider;
import com.welsarix.duomobile.push.PushTransactionStore;
import com.google.gson.Gson;
import com.squareup.a.ac;

public class OtpAccountsView extends LinearLayout {

    private k accountsSubscription;

    final OtpAccountsAdapter adapter;
    /**
     * Field initializers run after the LinearLayout super constructor, so getContext() already
     * returns the constructor's context here.
     */
    AccountManager repository = AccountRepositoryFactory.createAccountManager(
        AccountRepositoryFactory.getAccountStore(getContext()));
    ClipboardManager clipboardManager = AppServices.getClipboardManager(getContext());
    PushTransactionStore pushQueue;
    LayoutInflater layoutInflater;
    ac bus;
    Gson gson = Serializer.getGson();

    @InjectView(R.id.otp_accounts_list) ListView otpAccountsList;
    @InjectView(R.id.swipe_refresh_layout) SwipeRefreshLayout swiper;

    public OtpAccountsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutInflater = AppServices.getLayoutInflater(context);
        bus = EventBusProvider.get(context);
        pushQueue = PushTransactionStoreProvider.get(context);
        // The adapter is built last, because it needs the repository, clipboard manager and bus,
        // which are all assigned by this point.
        adapter = new OtpAccountsAdapter(context,
            repository,
            clipboardManager,
            bus);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        // otpAccountsList and swiper stay null until this call, so the adapter and the refresh
        // listener can only be attached after it.
        ButterKnife.inject(this);
        otpAccountsList.setAdapter(adapter);
        swiper.setColorScheme(R.color.duo_green, R.color.duo_blue, R.color.duo_green, R.color.duo_blue);
        swiper.setOnRefreshListener(new OtpAccountsView$1(this));
    }

    k refreshSubscription;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new subscription is made on every attach, which relies on each attach being paired
        // with a detach.
        accountsSubscription = repository.observeAccounts().a(new OtpAccountsView$2(this));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Relies on onAttachedToWindow having run first, since accountsSubscription is only
        // assigned there.
        accountsSubscription.a();
        // refreshSubscription stays null until the first pull-to-refresh, hence the check.
        if(refreshSubscription != null)
            refreshSubscription.a();
        super.onDetachedFromWindow();
    }
}
