/*
 * Routes an incoming link: on every resume it parses the intent's data URI. When the parse reports
 * the URI valid, it forwards the URI to AccountListV3Activity under the TME_URI_DATA extra and
 * finishes. Otherwise it gets a TrustedEndpointsViewModel from this activity's store, observes its
 * verificationState once, and passes the URI to handleUri. A URI that fails with
 * InvalidUriException is logged and the activity finishes. All of this work happens in onResume,
 * so it repeats each time the activity returns to the foreground.
 */
package com.welsarix.duomobile.trusted_endpoints;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import common.mobile.app.base.BaseActivity;
import common.mobile.app.endpoints.TrustedEndpointsViewModel;
import common.mobile.app.endpoints.VerificationObserver;
import common.mobile.shared.TrustedEndpointUris;

import com.welsarix.duomobile.account_list.AccountListV3Activity;

import f0.a0.f;

public class TrustedEndpointsVerificationActivity extends BaseActivity {

    /**
     * Null until the first resume that takes the not-valid path.
     */
    public TrustedEndpointsViewModel viewModel;

    /**
     * Stops a second observer from being added when onResume runs again on the same instance.
     */
    private boolean verificationObserverAdded;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        final Uri uri = getIntent().getData();
        try {
            // Check that the data in the Intent is sufficient
            if (TrustedEndpointUris.parse(uri, null).valid) {
                final Intent accountListIntent = new Intent(this, AccountListV3Activity.class);
                accountListIntent.putExtra("TME_URI_DATA", uri);
                p0.a.a.d("MUM: Starting TrustedEndpointTMAActivity ...");
                startActivity(accountListIntent);
                // Finishing removes this activity, so going back does not land on it again.
                finish();
            } else {
                // Fetch the view model from this activity's store, creating it when missing
                ViewModelProvider.Factory factory = f.t(this);
                ViewModelStore store = q();
                String canonicalName = TrustedEndpointsViewModel.class.getCanonicalName();
                if (canonicalName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                Class<TrustedEndpointsViewModel> modelClass = TrustedEndpointsViewModel.class;
                // The key has the same form as ViewModelProvider's default key for this class, so
                // it matches an entry stored under that default key.
                String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
                ViewModel model = store.a.get(key);
                // An existing model of the right class is reused on later resumes. Only a missing
                // entry, or one of another class, leads to a new model being created and stored
                // under the key.
                if (modelClass.isInstance(model)) {
                    if (factory instanceof ViewModelProvider.OnRequeryFactory) {
                        ((ViewModelProvider.OnRequeryFactory) factory).onRequery(model);
                    }
                } else {
                    // A keyed factory receives the key as well as the class; any other factory
                    // gets only the class.
                    model = factory instanceof ViewModelProvider.KeyedFactory
                            ? ((ViewModelProvider.KeyedFactory) factory).create(key, TrustedEndpointsViewModel.class)
                            : factory.create(TrustedEndpointsViewModel.class);
                    ViewModel previous = store.a.put(key, model);
                    if (previous != null) {
                        previous.j();
                    }
                }
                viewModel = (TrustedEndpointsViewModel) model;
                // The observer is added only once for this activity instance.
                if (!verificationObserverAdded) {
                    viewModel.verificationState.observe(this, new VerificationObserver(this));
                    verificationObserverAdded = true;
                }

                // Set the Intent data
                viewModel.handleUri(uri);
            }
        } catch (TrustedEndpointUris.InvalidUriException ex) {
            p0.a.a.c(ex, "MUM: Unable to get needed data from the intent uri: " + uri);
            finish();
        }
    }
}
