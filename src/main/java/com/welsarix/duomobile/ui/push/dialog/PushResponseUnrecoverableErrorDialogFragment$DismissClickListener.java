/*
 * Provides a dialog button listener that dismisses the dialog it is attached to.
 */
package com.welsarix.duomobile.ui.push.dialog;

import android.content.DialogInterface;

/**
 * Simple click listener implementing the dismissal of the dialog
 */
public final class PushResponseUnrecoverableErrorDialogFragment$DismissClickListener implements DialogInterface.OnClickListener {
    /**
     * Holds no state, so one shared instance serves every dialog that uses it.
     */
    public static final PushResponseUnrecoverableErrorDialogFragment$DismissClickListener INSTANCE = new PushResponseUnrecoverableErrorDialogFragment$DismissClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
