/*
 * Binds the success description and makes the take-me-to-code button call the listener's
 * finishWorkflow. The activity accepts that call only in STATE_SUCCESS and then returns to the
 * account list.
 */
package com.welsarix.duomobile.activation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welsarix.duomobile.R;

import g0.b.b;

public class OfflineAccountSuccessView_ViewBinding implements Unbinder {
    public OfflineAccountSuccessView_ViewBinding(final OfflineAccountSuccessView target, View source) {
        View view;
        target.successDescriptionView = (TextView) source.findViewById(R.id.offline_account_naming_success_desc);
        view = source.findViewById(R.id.offline_account_take_me_to_code_button);
        view.setOnClickListener(new b() {
            public void a(View p0) {
                target.listener.finishWorkflow();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
