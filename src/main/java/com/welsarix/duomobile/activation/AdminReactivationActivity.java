/*
 * Shows the admin reactivation layout and binds its views; every other behaviour comes from
 * BaseActivationActivity, with no logic added here.
 */
package com.welsarix.duomobile.activation;

import android.os.Bundle;

import butterknife.ButterKnife;

import app.core.mobile.activation.BaseActivationActivity;

import com.welsarix.duomobile.R;

public class AdminReactivationActivity extends BaseActivationActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_reactivation_activity);
        ButterKnife.bind(this, getWindow().getDecorView());
        C().n(true);
    }

}
