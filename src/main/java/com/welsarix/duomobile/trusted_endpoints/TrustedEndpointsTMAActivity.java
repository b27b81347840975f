/*
 * Activity that gives its launching intent to a TrustedEndpointsViewModel and carries out the
 * model's requests, closing itself or starting another intent.
 */
package com.welsarix.duomobile.trusted_endpoints;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import shared.common.ui.base.BaseActivity;
import shared.common.ui.endpoints.TrustedEndpointsViewModel;

import f.n.c0;
import f.x.y;

public class TrustedEndpointsTMAActivity extends BaseActivity {

    public TrustedEndpointsViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c0 factory = new c0(this, y.a((Activity) this));
        viewModel = factory.a(TrustedEndpointsViewModel.class);
        viewModel.finishEvent.a(this, v -> finish());
        viewModel.launchIntent.a(this, i -> startActivity(i));
    }

    @Override
    public void onResume() {
        super.onResume();
        Intent intent = getIntent();
        // Runs on every resume, not only at creation, so the intent is handled again each time the
        // activity returns.
        viewModel.handleIntent(intent);
    }
}
