/*
 * Builds a confirmation dialog for deleting one OTP account: the constructor sets the title, the
 * body and two buttons, and the caller shows the builder. Yes passes the account to the kit's
 * delete observable and cancels the dialog only when that observer's onEnd runs. No cancels at
 * once.
 */
package com.welsarix.duomobile.screens;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.welsarix.duokit.OtpAccount;
import com.welsarix.duokit.rx.DuoKitRx;
import com.welsarix.duokit.rx.EndObserver;
import com.welsarix.duomobile.R;

public class DeleteAccountAlertDialog extends AlertDialog.Builder {
    DuoKitRx duoKitRx;
    OtpAccount account;

    public DeleteAccountAlertDialog(Context context, final DuoKitRx duoKitRx, final OtpAccount account) {
        super(context);

        this.duoKitRx = duoKitRx;
        this.account = account;

        setTitle(context.getString(R.string.delete_title));
        // The body text depends on whether the account uses TOTP, so the check must read the
        // account before any button exists.
        if (account.usesTOTP()) {
            setMessage(context.getString(R.string.delete_totp_body));
        } else {
            setMessage(context.getString(R.string.delete_title));
        }
        setPositiveButton(context.getString(R.string.yes),
            new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, int which) {
                    // The dialog is captured as final so the observer can close it later, once the
                    // delete reports its end, rather than at the moment Yes is tapped.
                    duoKitRx.deleteAccountObservable(account).a(new EndObserver() {
                        // Emitted items are ignored; only completion matters.
                        @Override
                        public final void a(Object o) {
                        }

                        @Override
                        public void onEnd() {
                            dialog.cancel();
                        }
                    });
                }
            });
        setNegativeButton(context.getString(R.string.no),
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
    }
}
