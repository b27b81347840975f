/*
 * Attaches click handlers to the welcome screen's two buttons, each starting an activity from
 * WelcomeView's context when tapped. The add-account button opens AddAccountActivity when f.M
 * returns true for the view's context, and otherwise the manual account-type chooser. The restore
 * button opens DuoRestoreActivity with the WELCOME_VIEW launch point under "launch-point". No
 * fields are bound, and unbind does nothing.
 */
package com.welsarix.duomobile.account_list;

import android.content.Intent;
import android.view.View;

import butterknife.Unbinder;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.activation.AddAccountActivity;
import com.welsarix.duomobile.activation.ChooseAccountTypeManualActivationActivity;
import com.welsarix.duomobile.restore.DuoRestoreActivity;

import f0.a0.f;

import g0.b.b;

public class WelcomeView_ViewBinding implements Unbinder {
    public WelcomeView_ViewBinding(WelcomeView welcomeView, View view) {
        view.findViewById(R.id.welcome_add_account_button).setOnClickListener(new b() {
            @Override
            public void a(View view2) {
                // f.M is checked again on every tap, so the target activity follows its current
                // result.
                welcomeView.context.startActivity(f.M(welcomeView.getContext()) ? new Intent(welcomeView.context, AddAccountActivity.class) : new Intent(welcomeView.context, ChooseAccountTypeManualActivationActivity.class));
            }
        });
        view.findViewById(R.id.welcome_backup_restore_button).setOnClickListener(new b() {
            @Override
            public void a(View view2) {
                WelcomeView welcomeView2 = welcomeView;
                Intent intent = new Intent(welcomeView2.context, DuoRestoreActivity.class);
                intent.putExtra("launch-point", DuoRestoreActivity.LaunchPoint.WELCOME_VIEW);
                welcomeView2.context.startActivity(intent);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
