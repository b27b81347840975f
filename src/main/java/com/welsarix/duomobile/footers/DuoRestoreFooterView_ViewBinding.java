/*
 * Handles the two buttons of DuoRestoreFooterView. "Maybe later" shows a confirmation dialog whose
 * dismissal is handled by RestoreLaterDismissListener. "Enable now" opens DuoRestoreActivity and
 * tags it with the footer launch point.
 */
package com.welsarix.duomobile.footers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.core.mobile.footer.RestoreLaterDismissListener;

import butterknife.Unbinder;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.dialogs.DuoCustomDialog;
import com.welsarix.duomobile.restore.DuoRestoreActivity;

import g0.b.b;

public class DuoRestoreFooterView_ViewBinding implements Unbinder {
    public DuoRestoreFooterView_ViewBinding(final DuoRestoreFooterView target, View source) {
        source.findViewById(R.id.duo_restore_maybe_later_button)
                .setOnClickListener(new b() {
                    @Override
                    public void a(View p0) {
                        // A plain DuoCustomDialog is used, so its layout's dismiss button closes
                        // the dialog and fires the listener below.
                        Dialog dialog = new DuoCustomDialog(
                                target.context,
                                R.layout.duo_restore_later_dialog
                        );
                        // The listener is given the footer view, and it runs on any dismissal of
                        // the dialog, from a button or from the back key.
                        dialog.setOnDismissListener(
                                new RestoreLaterDismissListener(target)
                        );
                        dialog.show();
                    }
                });
        source.findViewById(R.id.duo_restore_enable_now_button)
                .setOnClickListener(new b() {
                    @Override
                    public void a(View p0) {
                        Intent intent = new Intent(target.context, DuoRestoreActivity.class);
                        // The extra lets DuoRestoreActivity tell this entry point apart from
                        // others, such as the reactivation screen's
                        // THIRD_PARTY_REACTIVATION_ACTIVITY.
                        intent.putExtra(
                                "launch-point",
                                DuoRestoreActivity.LaunchPoint.BASIC_RESTORE_FOOTER_VIEW
                        );
                        target.getContext().startActivity(intent);
                    }
                });
    }

    @Override
    public void unbind() {
    }

}
