/*
 * Reacts only to broadcasts whose data URI has the scheme-specific part "com.google.android.gms".
 * It clears the pending value of the wrapped ClientState, posts message 3 to the client's handler
 * and dismisses the held dialog if it is showing. It then unregisters itself from whichever
 * Context was stored in context.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

public final class GmsPackageReceiver extends BroadcastReceiver {
    public Context context;
    public final ContinuationOwner dialogHolder;

    public GmsPackageReceiver(ContinuationOwner dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context arg, Intent intent) {
        Uri data = intent.getData();
        // A null data URI yields null here, which never equals the package name, so such intents
        // are ignored.
        if ("com.google.android.gms".equals(data != null ? data.getSchemeSpecificPart() : null)) {
            ContinuationOwner continuationOwner = this.dialogHolder;
            ClientState clientState = (ClientState) ((OwnerWrapper) continuationOwner.owner).delegate;
            clientState.pending.set(null);
            Handler handler = clientState.client.handler;
            handler.sendMessage(handler.obtainMessage(3));
            Dialog dialog = (AlertDialog) continuationOwner.dialog;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Setting context to null afterwards means a repeat matching broadcast skips
            // unregisterReceiver instead of calling it on a receiver that is no longer registered.
            synchronized (this) {
                Context context = this.context;
                if (context != null) {
                    context.unregisterReceiver(this);
                }
                this.context = null;
            }
        }
    }
}
