/*
 * Shows the Duo account reactivation layout and binds its views; everything else comes from
 * BaseActivationActivity, and the help button is wired in the binding.
 */
package com.welsarix.duomobile.activation;

import android.os.Bundle;

import butterknife.ButterKnife;

import app.core.mobile.activation.BaseActivationActivity;

import com.welsarix.duomobile.R;

public class DuoAccountReactivationActivity extends BaseActivationActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.duo_account_reactivation_view);
        ButterKnife.bind(this, getWindow().getDecorView());
        C().n(true);
    }
}
