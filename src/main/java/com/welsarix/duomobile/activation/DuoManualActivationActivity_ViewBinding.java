/*
 * Relies on the base binding for the key field's editor action, then also stores that same
 * key_field view in editDuoKey for addAccount to read.
 */
package com.welsarix.duomobile.activation;

import android.view.View;
import android.widget.EditText;

import com.welsarix.duomobile.R;

public class DuoManualActivationActivity_ViewBinding extends BaseManualActivationActivity_ViewBinding {
    public DuoManualActivationActivity_ViewBinding(DuoManualActivationActivity target, View source) {
        super(target, source);
        target.editDuoKey = (EditText) source.findViewById(R.id.key_field);
    }
}
