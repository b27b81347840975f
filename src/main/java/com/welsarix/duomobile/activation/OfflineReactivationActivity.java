/*
 * Shows the offline reactivation screen: on creation the activity sets its layout, binds its views
 * with ButterKnife and calls C().n(true).
 */
package com.welsarix.duomobile.activation;

import android.os.Bundle;

import butterknife.ButterKnife;

import client.app.mobile.activation.BaseActivity;

import com.welsarix.duomobile.R;

public class OfflineReactivationActivity extends BaseActivity  {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offline_reactivation_view);
        ButterKnife.a(this, getWindow().getDecorView());
        C().n(true);
    }
}
