/*
 * Naming step view. It takes its NamingListener from the hosting context, prefills the edit text
 * with the account's current name and enables save only when that text is non-empty. A save click
 * or an editor action accepted by f.U passes the current text to saveAccountName.
 */
package com.welsarix.duomobile.activation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnEditorAction;

import app.core.kit.OfflineAccount;
import app.core.mobile.activation.AccountNameWatcher;

import com.welsarix.duomobile.R;

import f0.a0.f;
import f0.b.h.j;

public class OfflineAccountNamingView extends ScrollView {

    public final NamingListener listener;

    @BindView(R.id.offline_account_naming_save_button_text)
    public Button saveButton;
    @BindView(R.id.offline_account_naming_edit_text)
    public j editTextView;

    public interface NamingListener {
        OfflineAccount getAccount();
        void saveAccountName(String name);
    }

    public OfflineAccountNamingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A context that is not a NamingListener throws IllegalArgumentException before any
        // binding happens.
        if (!(context instanceof NamingListener)) {
            throw new IllegalArgumentException("OfflineAccountNamingView must be added to a parent "
                    + "Activity that implements ControllerEventListener");
        }
        listener = ((NamingListener) context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this,this);
        editTextView.setText(listener.getAccount().name);
        // The watcher is added after setText, so prefilling does not go through
        // AccountNameWatcher, and the initial enabled state is computed directly below.
        editTextView.addTextChangedListener(new AccountNameWatcher(this));
        boolean shouldEnable = !editTextView.getText().toString().isEmpty();
        saveButton.setEnabled(shouldEnable);
    }

    @OnEditorAction
    public boolean onKeyEntry(TextView v, int actionId) {
        // Returns true even when f.U rejects the action, so the editor event is always consumed.
        if (f.U(actionId)) {
            listener.saveAccountName(v.getText().toString());
        }
        return true;
    }

}
