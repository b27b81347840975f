/*
 * Binds EditAccountActivity's view fields by looking up each layout id in the given root view;
 * several field names differ from their ids, such as textViewType from labelTypeValue and
 * orgWarning from tableRowSetByOrg.
 */
package com.welsarix.duomobile.account_list;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welsarix.duomobile.R;

public class EditAccountActivity_ViewBinding implements Unbinder {
    public EditAccountActivity_ViewBinding(EditAccountActivity editAccountActivity, View view) {
        editAccountActivity.iconSpinner = (Spinner) view.findViewById(R.id.iconSpinner);
        editAccountActivity.editTextName = (EditText) view.findViewById(R.id.editTextName);
        editAccountActivity.textViewType = (TextView) view.findViewById(R.id.labelTypeValue);
        editAccountActivity.textViewStorageInfo = (TextView) view.findViewById(R.id.labelStorageInfo);
        editAccountActivity.orgWarning = view.findViewById(R.id.tableRowSetByOrg);
        editAccountActivity.labelOrgWarning = (TextView) view.findViewById(R.id.labelOrgWarning);
    }

    /**
     * The bound fields keep their view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
