/*
 * Extends DuoCustomDialog with an ActionListener that is told when the user dismisses or accepts.
 * Cancelling, for example with the back key, is reported as a dismiss, and the accompanying
 * binding reports the button presses.
 */
package com.welsarix.duomobile.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class DuoCustomDialogWithActions extends DuoCustomDialog {
    public interface ActionListener {
        void onDismiss();
        void onAccept();
    }

    /**
     * Callers must pass a non-null listener, because every callback calls it without a null check.
     */
    public ActionListener actions;

    public DuoCustomDialogWithActions(Context context, int layoutResId, ActionListener actions)   {
        super(context, layoutResId);
        this.actions = actions;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cancelling the dialog counts as the dismiss action
        this.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                actions.onDismiss();
            }
        });
    }
}
