/*
 * Extends the base manual-activation binding. After the base constructor runs, it assigns the
 * header, logo, account field and key field of ThirdPartyManualActivationActivity by id.
 */
package com.welsarix.duomobile.activation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welsarix.duomobile.R;

public class ThirdPartyManualActivationActivity_ViewBinding extends BaseManualActivationActivity_ViewBinding {
    public ThirdPartyManualActivationActivity_ViewBinding(final ThirdPartyManualActivationActivity target, View source) {
        super(target, source);

        target.logoWrapper = (LinearLayout) source.findViewById(R.id.IconHeader);
        target.logo = (ImageView) source.findViewById(R.id.logo);
        target.accountField = (EditText) source.findViewById(R.id.account_field);
        // keyField is inherited rather than declared in the activity. It is assigned here from
        // R.id.key_field, and addAccount2 reads it together with accountField.
        target.keyField = (EditText) source.findViewById(R.id.key_field);
    }
}
