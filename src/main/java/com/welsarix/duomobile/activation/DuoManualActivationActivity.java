/*
 * Activates a Duo account from a key typed by hand. addAccount removes whitespace, parses an
 * ActivationKey and shows a modal progress dialog while AccountStore.activate runs with the
 * current session id. On success it posts an AccountAddedEvent with a MANUAL source and returns to
 * the account list. On failure it shows a dialog chosen by the exception type, and onDestroy calls
 * d on disposables before the base teardown.
 */
package com.welsarix.duomobile.activation;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.kit.Account;
import app.core.kit.AccountStore;
import app.core.kit.ActivationKey;
import app.core.kit.crypto.DeviceKeys;
import app.core.mobile.events.EventBus;
import app.core.mobile.events.account.AccountAddedEvent;
import app.core.mobile.session.SessionIdProvider;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.account_list.AccountListV3Activity;

import f0.a0.f;

import i0.c.o;

public class DuoManualActivationActivity extends BaseManualActivationActivity {

    @BindView(R.id.key_field)
    public EditText editDuoKey;

    public AccountStore activationService;
    public EventBus eventBus;

    public final i0.c.u.a disposables = new i0.c.u.a();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manual_activation_duo_account_view);
        ButterKnife.bind(this, getWindow().getDecorView());
        activationService = getComponent().accountStore();
        eventBus = getComponent().eventBus();
        C().n(true);
    }

    @Override
    public void onDestroy() {
        disposables.d();
        super.onDestroy();
    }

    @Override
    public void addAccount() {
        // A null Editable gets the generic add-account error, the same as a key that fails to
        // parse.
        if (editDuoKey.getText() == null) {
            showActivationError(null);
            return;
        }
        String keyStr = editDuoKey.getText().toString();
        // Removes every whitespace character, so "1234 5678" becomes "12345678" and keys pasted
        // with spaces or line breaks still parse.
        keyStr = keyStr.replaceAll("\\s","");
        ActivationKey duoKey;
        try {
            duoKey = ActivationKey.parse(keyStr);
        } catch (ActivationKey.FormatException e) {
            showActivationError(null);
            return;
        }

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.ACT_DIALOG_PROGRESS));
        // Not cancelable, so only the observer's success or error callback dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        String sessionID = SessionIdProvider.getInstance(this).getSessionId();
        o<Account> single = activationService.activate(duoKey, sessionID);
        i0.c.a0.a observer = new i0.c.a0.a() {
            @Override
            public void i(Object result) {
                Account newAccount = (Account) result;
                Toast.makeText(getApplicationContext(), getString(R.string.ACT_COMPLETED), Toast.LENGTH_LONG).show();
                eventBus.post(new AccountAddedEvent(ActivationKey.Source.MANUAL, newAccount));
                Activity activity = DuoManualActivationActivity.this;
                ProgressDialog dialog = progressDialog;
                // Skips dismissing once the dialog is already closed or the activity is finishing,
                // because the result can arrive after the user has left.
                if (dialog.isShowing() && !activity.isFinishing()) {
                    dialog.dismiss();
                }
                Intent intent = new Intent(DuoManualActivationActivity.this, AccountListV3Activity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing account list and removes the
                // screens above it instead of stacking a new list.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }

            @Override
            public void b(Throwable error) {
                Activity activity = DuoManualActivationActivity.this;
                ProgressDialog dialog = progressDialog;
                if (dialog.isShowing() && !activity.isFinishing()) {
                    dialog.dismiss();
                }
                showActivationError(error);
            }
        };

        single.a(observer);
        f.f(observer, disposables);
    }

    public final void showActivationError(Throwable throwable) {
        // Key generation failures get a dialog with an extra link label and address; any other
        // error, or null, gets the plain failure dialog.
        if(throwable != null && throwable instanceof DeviceKeys.GenerationException) {
            f.q(this, R.string.ERROR_KEY_GENERATION_FAILED_TITLE,
                    R.string.ERROR_KEY_GENERATION_FAILED_MSG,
                    R.string.error_key_generation_failed_link_label,
                    R.string.error_key_generation_failed_link_address);
        } else {
            f.p(this, R.string.ACT_FAILED_TITLE,
                    R.string.ADD_DUO_ACCOUNT_FAIL);
        }
    }
}
