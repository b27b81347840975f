/*
 * Wires the continue button of the pre-reactivation screen so that a click opens
 * ReactivationWebViewActivity and passes the target's reactivationUrl along.
 */
package com.welsarix.duomobile.activation;

import android.content.Intent;
import android.view.View;

import butterknife.Unbinder;

import com.welsarix.duomobile.R;

import g0.b.b;

public class PreReactivationActivity_ViewBinding implements Unbinder {
    public PreReactivationActivity_ViewBinding(final PreReactivationActivity target, View source) {
        View view;
        view = source.findViewById(R.id.pre_reactivate_continue_button);
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                final Intent intent = new Intent(target, ReactivationWebViewActivity.class);

                // This key must match the one ReactivationWebViewActivity reads in onCreate. With
                // any other key, that activity gets a null URL.
                intent.putExtra("duo_mobile_reactivation_url", target.reactivationUrl);
                target.startActivity(intent);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
