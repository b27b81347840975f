/*
 * Extends the base dialog binding so both the dismiss button and the required accept button tell
 * the ActionListener before the dialog closes. The dismiss button reports onDismiss and the accept
 * button reports onAccept.
 */
package com.welsarix.duomobile.dialogs;

import android.view.View;

import com.welsarix.duomobile.R;

import g0.b.b;

public class DuoCustomDialogWithActions_ViewBinding extends DuoCustomDialog_ViewBinding  {
    public DuoCustomDialogWithActions_ViewBinding(final DuoCustomDialogWithActions target,
                                                  View source) {
        // The superclass binding gives the dismiss button a handler first; setting another
        // listener below replaces it, so the dismiss button calls onDismiss before closing.
        super(target, source);
        View dismissButton = source.findViewById(R.id.custom_dialog_dismiss_button);
        if (dismissButton != null) {
            dismissButton.setOnClickListener(new b() {
                @Override
                public void a(View p0) {
                    target.actions.onDismiss();
                    // dismiss does not fire the cancel listener, so onDismiss runs only once for
                    // this press.
                    target.dismiss();
                }
            });
        }
        // No null check here, so any layout used with this class must contain
        // custom_dialog_accept_button.
        source.findViewById(R.id.custom_dialog_accept_button).setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.actions.onAccept();
                target.dismiss();
            }
        });
    }
}
