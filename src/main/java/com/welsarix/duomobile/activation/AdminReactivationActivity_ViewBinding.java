/*
 * Looks up the admin reactivation account header and casts it to ReactivationHeaderView; no
 * listeners are attached, and unbind does nothing.
 */
package com.welsarix.duomobile.activation;

import android.view.View;

import butterknife.Unbinder;

import com.welsarix.duomobile.R;

public class AdminReactivationActivity_ViewBinding implements Unbinder {
    public AdminReactivationActivity_ViewBinding(AdminReactivationActivity target, View source) {
        ReactivationHeaderView accountHeader = (ReactivationHeaderView) source.findViewById(R.id.admin_reactivation_account_header);
    }

    @Override
    public void unbind() {
    }
}
