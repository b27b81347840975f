/*
 * Looks up the reactivation header and wires the manage-devices button to open help. A click
 * parses the duo_restore_help_link string resource into a URI and starts an ACTION_VIEW intent for
 * it. Any app that handles that URI opens it, and none of the screen's own state is involved.
 */
package com.welsarix.duomobile.activation;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.Unbinder;

import com.welsarix.duomobile.R;

import g0.b.b;

public class DuoAccountReactivationActivity_ViewBinding implements Unbinder {
    public DuoAccountReactivationActivity_ViewBinding(final DuoAccountReactivationActivity target, View source) {
        View view;
        ReactivationHeaderView accountHeader = (ReactivationHeaderView) source.findViewById(R.id.duo_reactivation_account_header);
        view = source.findViewById(R.id.manual_reactivation_manage_devices_button);
        view.setOnClickListener(new b() {
            public void a(View p0) {
                target.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse(target.getResources().getString(R.string.duo_restore_help_link))));
            }
        });
    }

    @Override
    public void unbind() {
    }
}
