/*
 * Entry screen for adding an account. When the launching intent carries a data URI, onCreate
 * activates from it and tags the source as EXTERNAL; otherwise it calls chooseActivationMethod.
 * startAccountSetup also reaches that method, which opens the manual account-type chooser when f.M
 * returns false and shows the scanner in scanArea otherwise. The Up button finishes the activity.
 */
package com.welsarix.duomobile.activation;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import butterknife.ButterKnife;

import app.core.kit.ActivationKey;
import app.core.mobile.activation.BaseActivationActivity;

import com.welsarix.duomobile.R;

import f0.a0.f;

public class AddAccountActivity extends BaseActivationActivity {

    @Override
    public void startAccountSetup() {
        chooseActivationMethod();
    }

    public final void chooseActivationMethod() {
        if (!f.M(getApplicationContext())) {
            Intent intent = new Intent(this, ChooseAccountTypeManualActivationActivity.class);
            startActivity(intent);
        } else {
            showScanner(R.id.scanArea);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        f.n0(this);
        setContentView(R.layout.add_account);
        ButterKnife.bind(this, getWindow().getDecorView());
        C().n(true);
        // getDataString is null when the intent has no data URI; that case falls through to method
        // selection.
        final String externalIntent = getIntent().getDataString();
        if (externalIntent != null) {
            activateFromUrl(externalIntent, ActivationKey.Source.EXTERNAL);
        } else {
            chooseActivationMethod();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) { // Respond to the action bar's Up/Home button
          finish();
          return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
