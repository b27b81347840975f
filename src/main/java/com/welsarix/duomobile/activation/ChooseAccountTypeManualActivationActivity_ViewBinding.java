/*
 * Binds the account-type list to the activity's field and routes clicks by row position. Row 1
 * opens Duo manual activation, rows above 2 open third-party manual activation, and rows 0 and 2
 * do nothing.
 */
package com.welsarix.duomobile.activation;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;

import com.welsarix.duomobile.R;

public class ChooseAccountTypeManualActivationActivity_ViewBinding implements Unbinder {
    public ChooseAccountTypeManualActivationActivity_ViewBinding(final ChooseAccountTypeManualActivationActivity target, View source) {
        View view;
        view = source.findViewById(R.id.select_type_list);
        target.selectTypeList = (ListView) view;
        ((AdapterView) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Position 1 is the Duo account row; rows after the third-party header are third-party types.
                if (p2 == 1) {
                    target.startActivity(new Intent(target, DuoManualActivationActivity.class));
                } else if (p2 > 2) {
                    Intent intent = new Intent(target, ThirdPartyManualActivationActivity.class);
                    // Passes the value stored in the adapter's icons list at the clicked position.
                    // Position 3, for example, sends the entry at index 3, so that list must line
                    // up with the rows.
                    intent.putExtra("third-party-logo-resource-intent-key", (Integer) target.typeAdapter.icons.get(p2));
                    target.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void unbind() {
    }
}
