/*
 * Finds the container that onCreate fills with remediation views and stores it in the activity;
 * unbind does nothing.
 */
package com.welsarix.duomobile.security_checkup;

import android.view.View;

import butterknife.Unbinder;

import com.welsarix.duomobile.R;

public class MitaLinRemediationActivity_ViewBinding implements Unbinder {
  public MitaLinRemediationActivity_ViewBinding(MitaLinRemediationActivity target,
      View source) {
    target.remediationContainer = source.findViewById(R.id.security_checkup_remediation_container);
  }

  @Override
  public void unbind() {
  }
}
