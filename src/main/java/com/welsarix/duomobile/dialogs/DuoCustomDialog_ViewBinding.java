/*
 * Routes a click on custom_dialog_dismiss_button, when the layout has one, to
 * DuoCustomDialog.onClick, which dismisses the dialog.
 */
package com.welsarix.duomobile.dialogs;

import android.view.View;

import butterknife.Unbinder;

import com.welsarix.duomobile.R;

import g0.b.b;

public class DuoCustomDialog_ViewBinding implements Unbinder {
    public DuoCustomDialog_ViewBinding(final DuoCustomDialog dialog,
                                       View source) {
        View dismissButton = source.findViewById(R.id.custom_dialog_dismiss_button);
        // The null check matches the Optional annotation, so layouts without this button are
        // allowed.
        if (dismissButton != null) {
            dismissButton.setOnClickListener(new b() {
                @Override
                public void a(View p0) {
                    dialog.onClick();
                }
            });
        }
    }

    @Override
    public void unbind() {
    }
}
