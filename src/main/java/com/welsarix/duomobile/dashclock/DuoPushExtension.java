/*
 * Passes push events to a DashClock extension through local broadcasts. The static show and clear
 * methods can be called from anywhere with a Context and only send broadcasts. The extension
 * instance receives them through PushReceiver and ClearReceiver, registered in a(boolean) and
 * unregistered in onDestroy.
 */
package com.welsarix.duomobile.dashclock;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.welsarix.duomobile.screens.CheckPushActivity;

public class DuoPushExtension extends com.google.android.apps.dashclock.api.a_2 {
    private ClearReceiver clearReceiver;
    private PushReceiver pushReceiver;

    /**
     * The activity intent is not started here; it rides inside the broadcast under "intent", next
     * to the text under "message".
     */
    public static void showPushNotification(Context context, String message, String txId) {
        Intent pushIntent = new Intent(context, CheckPushActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets the intent be started from a non-Activity context, and
        // EXCLUDE_FROM_RECENTS keeps that screen out of the recent-tasks list.
        pushIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        // The action is the package name plus ".push"; for package "p" it becomes "p.push".
        pushIntent.setAction(context.getPackageName() + ".push");

        if (txId != null) {
            // The transaction id goes under the "version" key, the same key GCMBroadcastReceiver
            // read it from; a null txId leaves the extra out.
            pushIntent.putExtra("version", txId);
        }

        Intent notificationIntent = new Intent("com.welsarix.duomobile.dashclock.push");
        notificationIntent.putExtra("intent", pushIntent);
        notificationIntent.putExtra("message", message);

        LocalBroadcastManager.getInstance(context).sendBroadcast(notificationIntent);
    }

    public static void clearPushNotification(Context context) {
        Intent intent = new Intent("com.welsarix.duomobile.dashclock.clear");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    protected final void a(boolean isReconnect) {
        super.a(isReconnect);

        // Existing receivers are dropped first, so a repeated call does not leave two of each
        // registered; clearReceiver is always set together with pushReceiver, so one null check
        // covers both.
        if (pushReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
                LocalBroadcastManager.getInstance(this).unregisterReceiver(clearReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        IntentFilter pushFilter = new IntentFilter("com.welsarix.duomobile.dashclock.push");
        IntentFilter clearFilter = new IntentFilter("com.welsarix.duomobile.dashclock.clear");

        pushReceiver = new PushReceiver(this, (byte) 0);
        clearReceiver = new ClearReceiver(this, (byte) 0);

        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, pushFilter);
        LocalBroadcastManager.getInstance(this).registerReceiver(clearReceiver, clearFilter);
    }

    @Override
    protected final void a() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Receivers exist only after a(boolean) has run; a destroy that comes earlier skips
        // unregistering.
        if (pushReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
                LocalBroadcastManager.getInstance(this).unregisterReceiver(clearReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
