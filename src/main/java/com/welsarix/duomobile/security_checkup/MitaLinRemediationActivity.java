/*
 * Shows remediation help for one attribute. It reads the info-box key from the launching intent
 * and stacks a how view and a why view in the container, each bound to that key and its section
 * name.
 */
package com.welsarix.duomobile.security_checkup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.mobile.common.activity.BaseActivity;

import com.welsarix.duomobile.R;

public class MitaLinRemediationActivity extends BaseActivity {

    public LayoutInflater layoutInflater;

    @BindView
    public LinearLayout remediationContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.security_checkup_remediation_activity);
        ButterKnife.a(this, getWindow().getDecorView());

        this.layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A row's section click sets this to the attribute name plus section; it is null when the
        // activity is launched without the extra and is passed on unchanged.
        String remediationStringKey = getIntent().getStringExtra(
                "key-security-checkup-remediation-attr-info-box");

        // The order here is the order on screen, with how above why.
        String[] sectionStringKeys = new String[] {
                "how", "why"
        };

        for (String sectionKey : sectionStringKeys) {
            MitaLinRemediationView remediationView = (MitaLinRemediationView) layoutInflater
                    .inflate(R.layout.security_checkup_remediation_view, null);
            remediationView.bindRemediation(remediationStringKey, sectionKey);
            remediationContainer.addView(remediationView);
        }

        C().n(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home: // back button has been pressed
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
