/*
 * Sets the four bound fields of a MitaLinRemediationView by looking up each child id under the
 * source view. MitaLinRemediationView passes itself as both the target and the source.
 */
package com.welsarix.duomobile.security_checkup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welsarix.duomobile.R;

public class MitaLinRemediationView_ViewBinding implements Unbinder {

    public MitaLinRemediationView_ViewBinding(MitaLinRemediationView target, View source) {
        target.title = source.findViewById(R.id.device_attr_remediation_title);
        target.body = source.findViewById(R.id.device_attr_remediation_body);
        target.listContainer = source.findViewById(R.id.device_attr_remediation_list);
        target.footer = source.findViewById(R.id.device_attr_remediation_footer);
    }

    /**
     * Leaves the four fields pointing at their views.
     */
    @Override
    public void unbind() {
    }
}
