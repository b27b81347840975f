/*
 * Handles the two buttons of MitaLinFooterView. "Fix later" silences the footer and shows a
 * settings dialog the first time. "Fix now" opens DeviceInfoActivity.
 */
package com.welsarix.duomobile.footers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.core.mobile.footer.CheckupDialogDismissListener;

import butterknife.Unbinder;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.dialogs.DuoCustomDialog;
import com.welsarix.duomobile.security_checkup.DeviceInfoActivity;

import g0.b.b;

public class MitaLinFooterView_ViewBinding implements Unbinder  {
    public MitaLinFooterView_ViewBinding(final MitaLinFooterView target,
                                                 View source) {
        source.findViewById(R.id.security_checkup_fix_later)
                .setOnClickListener(new b() {
                    // target.checker is assigned only in the footer's shouldDisplay, so this
                    // handler depends on that having run first.
                    @Override
                    public void a(View p0) {
                        // set a preference which marks us as having decided to fix this at a later
                        // time
                        target.checker.preferences.edit().putBoolean(
                                "silence_security_checkup_preference",
                                true
                        ).apply();
                        // On the first click both flags are unset: the footer is silenced, the
                        // dialog flag is set and the dialog appears; a second click only sets the
                        // silence flag again and returns here.
                        if (target.checker.preferences.getBoolean(
                                "silence_security_checkup_dialog_preference",
                                false
                        )) {
                            return;
                        }
                        // The settings dialog is only shown once
                        target.checker.preferences.edit().putBoolean(
                                "silence_security_checkup_dialog_preference",
                                true
                        ).apply();
                        // The dialog flag is written before the dialog is shown, so it stays set
                        // even if the dialog is closed by the back key.
                        Dialog dialog = new DuoCustomDialog(
                                target.context,
                                R.layout.security_checkup_settings_dialog
                        );
                        // The listener is given the footer view and runs on any dismissal of the
                        // dialog.
                        dialog.setOnDismissListener(
                                new CheckupDialogDismissListener(target)
                        );
                        dialog.show();
                    }
                });
        source.findViewById(R.id.security_checkup_fix_now)
                .setOnClickListener(new b() {
                    @Override
                    public void a(View p0) {
                        // This opens the activity without changing any preference, so the footer's
                        // visibility is left to shouldDisplay.
                        Intent intent = new Intent(
                                target.context,
                                DeviceInfoActivity.class
                        );
                        target.getContext().startActivity(intent);
                    }
                });
    }

    @Override
    public void unbind() {
    }

}
