/*
 * Wires the addManualButton so a click opens ChooseAccountTypeManualActivationActivity, the same
 * screen AddAccountActivity opens when it does not show the scanner.
 */
package com.welsarix.duomobile.activation;

import android.content.Intent;
import android.view.View;

import butterknife.Unbinder;

import com.welsarix.duomobile.R;

import g0.b.b;

public class AddAccountActivity_ViewBinding implements Unbinder {
    public AddAccountActivity_ViewBinding(final AddAccountActivity target, View source) {
        View view;
        view = source.findViewById(R.id.addManualButton);
        view.setOnClickListener(new b() {
            public void a(View p0) {
                target.startActivity(new Intent(target, ChooseAccountTypeManualActivationActivity.class));
            }
        });
    }

    @Override
    public void unbind() {
    }
}
