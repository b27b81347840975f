/*
 * Binds the save button and the name edit text to the view's fields. A save click sends the edit
 * text's current string straight to saveAccountName. An editor action passes the text view and
 * action id to onKeyEntry, which applies the f.U check first. Both paths end in the same listener
 * call, so the activity's state guard applies to each.
 */
package com.welsarix.duomobile.activation;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welsarix.duomobile.R;

import f0.b.h.j;

import g0.b.b;

public class OfflineAccountNamingView_ViewBinding implements Unbinder {
    public OfflineAccountNamingView_ViewBinding(final OfflineAccountNamingView target, View source) {
        View view;
        view = source.findViewById(R.id.offline_account_naming_save_button_text);
        target.saveButton = (Button) view;
        view.setOnClickListener(new b() {
            public void a(View p0) {
                target.listener.saveAccountName(target.editTextView.getText().toString());
            }
        });
        view = source.findViewById(R.id.offline_account_naming_edit_text);
        target.editTextView = (j) view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                return target.onKeyEntry(p0, p1);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
