/*
 * Builds an alert whose single OK button just cancels it. The text is either the caller's title
 * and body, or, with the context-only constructor, fixed strings about the barcode permission.
 * Callers still call show or create on the builder.
 */
package com.welsarix.duomobile.screens;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.welsarix.duomobile.R;

public class SimpleAlertDialog extends AlertDialog.Builder {

    Context context;

    public SimpleAlertDialog(Context context, String title, String body) {
        super(context);

        this.context = context;

        setTitle(title);
        setMessage(body);
        setPositiveButton(context.getString(android.R.string.ok),
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
    }

    public SimpleAlertDialog(Context context) {
        super(context);

        this.context = context;

        // Resource ids are passed directly, and the builder resolves them against the given
        // context.
        setTitle(R.string.barcode_permission_alert_title);
        setMessage(R.string.barcode_permission_alert_body);
        setPositiveButton(context.getString(android.R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
    }
}
