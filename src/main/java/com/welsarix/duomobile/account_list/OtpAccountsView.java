/*
 * Shows the OTP accounts in a ListView with an about-passcodes footer inside a swipe-refresh
 * layout. The constructor takes its collaborators from the application's component and builds a
 * first adapter. onFinishInflate binds the views and sets up the list. onAttachedToWindow
 * subscribes an AccountsObserver to the account stream, and onDetachedFromWindow hands the stored
 * observers to i0.c.y.i.g.a. Each emission is an account list paired with a position: -1 only
 * refreshes the rows, and any other value replaces the adapter and then scrolls to and expands
 * that account.
 */
package com.welsarix.duomobile.account_list;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.kit.AccountKit;
import app.core.kit.di.KitComponent;
import app.core.kit.store.KitStore;
import app.core.mobile.MobileApplication;
import app.core.mobile.accounts.AboutPasscodesClickListener;
import app.core.mobile.accounts.AccountRecyclerListener;
import app.core.mobile.accounts.AccountsScrollListener;
import app.core.mobile.accounts.OtpAccountsAdapter;
import c.d.e.k;
import c.f.a.u;

import com.welsarix.duomobile.R;

import f0.a0.f;

import i0.c.f0.a;

import java.util.List;

public class OtpAccountsView extends LinearLayout {
    public static final int INITIAL_POSITION = 0;
    public OtpAccountsAdapter accountsAdapter;
    /**
     * Assigned on each attach and read on detach.
     */
    public a accountsObserver;
    public final ClipboardManager clipboard;
    public final Context context;
    public final k gson;
    public final LayoutInflater inflater;
    public final AccountKit otpAccountManager;
    @BindView
    public ListView otpAccountsList;
    public final u picasso;
    public a pendingObserver;
    public final KitStore kitStore;

    @BindView
    public SwipeRefreshLayout swiper;

    /**
     * d handles each emission, b only logs an error and leaves the list as it was, and a only logs
     * completion.
     */
    public class AccountsObserver extends a {
        public AccountsObserver() {
        }

        @Override
        public void d(Object o) {
            // pair.a holds the accounts and pair.b holds the position to reveal, or -1 for none.
            k0.f pair = (k0.f) o;
            p0.a.a.d("OtpAccounts list will be replaced");
            List accounts = (List) pair.a;
            int intValue = (Integer) pair.b;
            if (intValue != -1) {
                // A position comes with a brand new adapter set on the list, so the list restarts
                // from an empty adapter before the accounts are put in.
                OtpAccountsView.this.accountsAdapter = new OtpAccountsAdapter(OtpAccountsView.this.context,
                        OtpAccountsView.this.otpAccountManager, OtpAccountsView.this.clipboard, OtpAccountsView.this.picasso);
                OtpAccountsView.this.otpAccountsList.setAdapter(OtpAccountsView.this.accountsAdapter);
            }
            OtpAccountsAdapter adapter = OtpAccountsView.this.accountsAdapter;
            // The emitted list is assigned as is, and notifyDataSetChanged makes the ListView
            // rebuild its rows from it.
            adapter.accounts = accounts;
            adapter.notifyDataSetChanged();
            OtpAccountsView view = OtpAccountsView.this;
            // Scroll to the selected account and expand it; the footer row is never selected.
            if (intValue != -1 && intValue < view.otpAccountsList.getAdapter().getCount() - 1) {
                ListView otpAccountsList = view.otpAccountsList;
                if (otpAccountsList != null) {
                    otpAccountsList.setSelection(intValue);
                    int firstVisiblePosition = view.otpAccountsList.getFirstVisiblePosition();
                    // The footer is never selected, so it is not subtracted from the visible range.
                    // For example, first 5 plus 4 children, minus 1, gives 8. An off-screen row is
                    // built by the adapter with no convertView and expanded detached.
                    int lastVisiblePosition = view.otpAccountsList.getChildCount() + firstVisiblePosition - 1;
                    (intValue >= firstVisiblePosition && intValue <= lastVisiblePosition
                            ? (OtpAccountView) view.otpAccountsList.getChildAt(intValue - firstVisiblePosition)
                            : (OtpAccountView) view.otpAccountsList.getAdapter()
                            .getView(intValue, null, view.otpAccountsList)).expand(true);
                }
            }
        }

        @Override
        public void b(Throwable th) {
            p0.a.a.c(th, "Error fetching OTP accounts.");
        }

        @Override
        public void a() {
            p0.a.a.d("onCompleted");
        }
    }

    /**
     * The application context must be a MobileApplication, otherwise the cast throws
     * ClassCastException.
     */
    public OtpAccountsView(Context context2, AttributeSet attributeSet) {
        super(context2, attributeSet);
        this.context = context2;
        KitComponent component = ((MobileApplication) context2.getApplicationContext()).component();
        this.otpAccountManager = component.accountKit();
        this.gson = component.gson();
        this.kitStore = component.kitStore();
        this.clipboard = f.D(getContext());
        this.inflater = LayoutInflater.from(context2);
        this.picasso = u.g(context2);
        // Built here so onFinishInflate can set an adapter on the list before any emission
        // arrives.
        this.accountsAdapter = new OtpAccountsAdapter(context2, this.otpAccountManager, this.clipboard, this.picasso);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        AccountsObserver observer = new AccountsObserver();
        // Each attach subscribes a new observer and stores it, so the observer from an earlier
        // attach is no longer kept in the field.
        this.otpAccountManager.observeOtpAccounts().c(observer);
        this.accountsObserver = observer;
    }

    @Override
    public void onDetachedFromWindow() {
        // Both fields are null-checked: nothing is stored before the first attach, and
        // pendingObserver is never assigned in this class.
        a observer = this.accountsObserver;
        if (observer != null) {
            i0.c.y.i.g.a(observer.a_4);
        }
        a pending = this.pendingObserver;
        if (pending != null) {
            i0.c.y.i.g.a(pending.a_4);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The bound fields stay null until this call, so every use of otpAccountsList and swiper
        // below depends on it running first.
        ButterKnife.a(this, this);
        LinearLayout linearLayout = (LinearLayout) this.inflater.inflate(R.layout.about_passcodes_footer_view, null);
        // The footer is added before setAdapter, which older Android versions require. It also
        // makes the list's adapter count include one extra row, which the observer's position
        // check relies on.
        this.otpAccountsList.addFooterView(linearLayout, "ABOUT_PASSCODE_MARK", true);
        // A transparent drawable, so no colour shows past the footer on overscroll.
        this.otpAccountsList.setOverscrollFooter(new ColorDrawable(0));
        this.otpAccountsList.setAdapter(this.accountsAdapter);
        this.otpAccountsList.setOnScrollListener(new AccountsScrollListener(this));
        this.otpAccountsList.setRecyclerListener(AccountRecyclerListener.INSTANCE);
        ((Button) findViewById(R.id.about_passcodes_button)).setOnClickListener(new AboutPasscodesClickListener(this));
        this.swiper.setColorSchemeResources(R.color.kiwi, R.color.link_text_color, R.color.kiwi, R.color.link_text_color);
        this.swiper.setOnRefreshListener(new RefreshListener(this));
    }
}
