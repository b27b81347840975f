/*
 * Shows user-facing text either as a long toast centred on screen or as an alert dialog with one
 * button. showDialog falls back to showToast when the activity is finishing, and otherwise builds
 * the dialog on the UI thread.
 */
package com.welsarix.duomobile.models;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.Toast;

public class Messages {
    public static void showToast(final Context context, final String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showDialog(final Activity activity, final String title, final String message, final String buttonText, final DialogInterface.OnDismissListener dismissListener) {
        // A null activity shows nothing at all, neither a dialog nor a toast.
        if (activity != null) {
            if (activity.isFinishing()) {
                // activity is gone, just show a custom toast
                showToast(activity.getApplicationContext(), title + ": " + message);
            } else {
                // Lets callers on any thread request the dialog, since dialogs must be built and
                // shown on the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                                .setTitle(title)
                                .setMessage(message)
                                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(final DialogInterface dialog, int which) {
                                        // Cancelling also dismisses the dialog, so pressing the
                                        // button still reaches dismissListener.
                                        dialog.cancel();
                                    }
                                })
                                .create();
                        // The listener is set on the dialog itself, so it runs however the dialog
                        // closes, including the back key.
                        alertDialog.setOnDismissListener(dismissListener);
                        alertDialog.show();
                    }
                });
            }
        }
    }
}
