/*
 * Relays push notices to a DashClock extension over the app-local broadcast bus. broadcastPush
 * wraps an activity intent carrying the encoded transaction inside an AVAILABLE_INTENT broadcast,
 * and broadcastClear sends CLEAR_INTENT; the extension's two inner receivers turn these into
 * publishUpdate calls. The receivers are registered only through LocalBroadcastManager, so only
 * broadcasts sent within the same process reach them, and nothing arrives until onInitialize has
 * run.
 */
package com.welsarix.duomobile.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welsarix.duokit.model.PushTransaction;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.main.V4MainActivity;
import com.google.android.apps.dashclock.api.DashClockExtension;
import com.google.android.apps.dashclock.api.ExtensionData;

import shared.common.util.encoding.TransactionEncoder;

import timber.log.Timber;

/**
 * Shows a push notice in the extension when an AVAILABLE_INTENT broadcast arrives, and removes it
 * on CLEAR_INTENT. The receivers are created in onInitialize and dropped in onDestroy.
 */
public class DuoPushDashClockExtension extends DashClockExtension {
    /**
     * Action strings for the two local broadcasts; the static senders and the filters built in
     * onInitialize must use the same values.
     */
    private static final String AVAILABLE_INTENT = "com.welsarix.duomobile.dashclock.push";
    private static final String CLEAR_INTENT = "com.welsarix.duomobile.dashclock.clear";
    /**
     * Extra keys inside the AVAILABLE_INTENT broadcast: one holds the nested activity Intent, the
     * other the text shown as the expanded body.
     */
    private static final String INTENT_ARG = "intent";
    private static final String MESSAGE_ARG = "message";

    /**
     * Ignores the incoming intent's contents and replaces the published data with null; the
     * private constructor means only the outer class creates instances.
     */
    public class ClearReceiver extends BroadcastReceiver {
        private ClearReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            DuoPushDashClockExtension.this.publishUpdate(null);
        }
    }

    /**
     * Builds a fresh ExtensionData for each broadcast, so a newer push replaces the earlier notice
     * rather than merging with it; a missing message extra leaves the body null.
     */
    public class PushReceiver extends BroadcastReceiver {
        private PushReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            ExtensionData data = new ExtensionData();
            data.visible(true);
            data.icon(R.drawable.ic_launcher_dashclock);
            data.expandedTitle(DuoPushDashClockExtension.this.getString(R.string.expanded_title));
            data.expandedBody(intent.getStringExtra(DuoPushDashClockExtension.MESSAGE_ARG));
            // The message is the intentName passed to broadcastPush, and the intent is the
            // push screen's intent built there.
            data.clickIntent(intent.getParcelableExtra(DuoPushDashClockExtension.INTENT_ARG));
            DuoPushDashClockExtension.this.publishUpdate(data);
        }
    }

    /**
     * Kept so onInitialize and onDestroy can unregister the exact instances that were registered;
     * both stay null until the first onInitialize.
     */
    public PushReceiver pushReceiver;
    public ClearReceiver clearReceiver;

    /**
     * Left empty because content changes only through the receivers, not through DashClock's
     * update requests.
     */
    @Override
    protected void onUpdateData(int reason) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only pushReceiver is tested because onInitialize always assigns both fields together;
        // failures are logged rather than thrown so destruction still completes.
        if (this.pushReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(this.pushReceiver);
                LocalBroadcastManager.getInstance(this).unregisterReceiver(this.clearReceiver);
            } catch (Exception e) {
                Timber.e(e, "Error destroying.");
            }
        }
    }

    @Override
    protected void onInitialize(boolean initial) {
        super.onInitialize(initial);
        // If earlier receivers exist they are unregistered first; without this a repeated call
        // would leave old ones registered and each broadcast would publish once per registration.
        if (this.pushReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(this.pushReceiver);
                LocalBroadcastManager.getInstance(this).unregisterReceiver(this.clearReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        IntentFilter avail_filter = new IntentFilter(AVAILABLE_INTENT);
        IntentFilter clear_filter = new IntentFilter(CLEAR_INTENT);
        this.pushReceiver = new PushReceiver();
        this.clearReceiver = new ClearReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(this.pushReceiver, avail_filter);
        LocalBroadcastManager.getInstance(this).registerReceiver(this.clearReceiver, clear_filter);
    }

    public static void broadcastPush(Context context, String intentName, PushTransaction trans, String version) {
        // The main activity opens the push screen for a push_transaction extra.
        Intent intent = new Intent(context, V4MainActivity.class);
        // NEW_TASK lets the intent start an activity from a context that is not an activity, and
        // EXCLUDE_FROM_RECENTS keeps that task out of the recents list.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        // The action is the package name plus ".push", for example "com.example.app.push" for
        // package "com.example.app".
        intent.setAction(context.getPackageName() + ".push");
        if (version != null) {
            intent.putExtra("version", version);
        }
        // The transaction travels in its TransactionEncoder form rather than as the object itself.
        intent.putExtra("push_transaction", TransactionEncoder.getInstance(context).encode(trans));
        Intent bintent = new Intent(AVAILABLE_INTENT);
        bintent.putExtra(INTENT_ARG, intent);
        bintent.putExtra(MESSAGE_ARG, intentName);
        // sendBroadcast returns without waiting; registered receivers run later on the main
        // thread, and nothing happens if none is registered.
        LocalBroadcastManager.getInstance(context).sendBroadcast(bintent);
    }

    public static void broadcastClear(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(CLEAR_INTENT));
    }
}
