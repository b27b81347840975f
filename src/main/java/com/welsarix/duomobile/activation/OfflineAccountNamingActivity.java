/*
 * Runs a two-step workflow for an offline account: naming, then success. The account is found
 * through a pkey string extra, and onCreate throws if the extra or the account is missing. Each
 * State holds the layout to show, and the views call back through the two listener interfaces
 * implemented here. A completed rename moves to STATE_SUCCESS, and finishWorkflow returns to the
 * account list. The state's code is saved and restored, so a recreated activity resumes on the
 * same step.
 */
package com.welsarix.duomobile.activation;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import app.core.kit.AccountStore;
import app.core.kit.OfflineAccount;
import app.core.kit.rx.CompletionObserver;
import app.core.mobile.base.BaseActivity;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.account_list.AccountListV3Activity;

import f0.a0.f;

public class OfflineAccountNamingActivity
        extends BaseActivity
        implements OfflineAccountNamingView.NamingListener, OfflineAccountSuccessView.SuccessListener {

    private static final String EXTRA_ACCOUNT_KEY = "offline_account_naming_account_pkey_key";

    // The states of the naming workflow, each shown with its own layout.
    public enum State {
        /**
         * These codes must match the cases in onCreate's restore switch; a new state needs a new
         * case there.
         */
        STATE_SET_SAME(0),
        STATE_SUCCESS(1);

        // The layout resource's id.
        public int layoutResId;
        // The code is used for retrieving the state in onSavedInstanceState.
        public final int code;

        State(int code) {
            this.code = code;
        }
        static {
            STATE_SET_SAME.layoutResId = R.layout.offline_account_naming_view;
            STATE_SUCCESS.layoutResId = R.layout.offline_account_success_view;
        }
    };
    private static final String CURRENT_STATE_KEY = "current_state_key";

    /**
     * Starts at STATE_SET_SAME and changes only through a restored saved state or a completed
     * rename.
     */
    public State state = State.STATE_SET_SAME;

    public OfflineAccount account;

    public AccountStore accountService;

    public i0.c.u.a disposables = new i0.c.u.a();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this, getWindow().getDecorView());
        C().f();
        f.u0(getWindow());
        accountService = getComponent().accountStore();

        Bundle extras = getIntent().getExtras();
        if (extras == null || !extras.containsKey(EXTRA_ACCOUNT_KEY)) {
            throw new IllegalArgumentException("Extras can not be null and must contain an " +
                    "account accessible via EXTRA_ACCOUNT_KEY");
        }

        Intent intent = getIntent();
        if (getIntent() != null && intent.hasExtra(EXTRA_ACCOUNT_KEY)) {
            String pkey = intent.getStringExtra(EXTRA_ACCOUNT_KEY);
            if (pkey == null) {
                throw new IllegalArgumentException("Pkey cannot be null");
            }
            // A pkey that maps to a non-offline account fails this cast, and a missing account
            // throws just below.
            account = (OfflineAccount) accountService.findByPkey(pkey);
            if (account == null) {
                throw new IllegalArgumentException("No account found for given pkey.");
            }
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(CURRENT_STATE_KEY)) {
            // Any stored code other than 0 or 1 throws; for example, 2 gives "Illegal State: 2".
            switch (savedInstanceState.getInt(CURRENT_STATE_KEY)) {
                case 0: state = State.STATE_SET_SAME; break;
                case 1: state = State.STATE_SUCCESS;  break;
                default:
                    throw new RuntimeException("Illegal State: " + savedInstanceState.getInt(CURRENT_STATE_KEY));
            }
        }
        if (state == null) {
            throw new IllegalArgumentException("State must not be null.");
        }
        state = state;
        // The layout follows the state, so a restored STATE_SUCCESS reopens straight on the
        // success screen.
        setContentView(state.layoutResId);
    }

    @Override
    public void onDestroy() {
        disposables.e();
        super.onDestroy();
    }

    @Override
    public OfflineAccount getAccount() {
        return account;
    }

    @Override
    public void saveAccountName(String accountName) {
        if (state != State.STATE_SET_SAME) {
            throw new IllegalStateException("Cannot continue workflow from any state other than " +
                    "State.STATE_SET_SAME.");
        }
        // State and layout change only on completion, so the naming screen stays visible while the
        // rename runs.
        CompletionObserver observer = new CompletionObserver() {
            @Override
            public void d() {
                state = State.STATE_SUCCESS;
                setContentView(state.layoutResId);
            }
        };
        i0.c.b completable = accountService.rename(account, accountName, null);
        completable.a(observer);
        disposables.c(observer);
    }

    @Override
    public void finishWorkflow() {
        if (state != State.STATE_SUCCESS) {
            throw new IllegalStateException("Cannot finish workflow from any state other than " +
                    "State.STATE_SUCCESS.");
        }
        Intent intent = new Intent(this, AccountListV3Activity.class);
        // Returns to an existing account list and clears the screens above it; finish then also
        // removes this activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the code that onCreate's switch reads back on recreation.
        if (state != null) {
            outState.putInt(CURRENT_STATE_KEY, state.code);
        }
    }
}
