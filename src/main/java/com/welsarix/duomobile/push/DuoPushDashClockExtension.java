package com.welsarix.duomobile.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.welsarix.duomobile.R;
import com.google.android.apps.dashclock.api.ExtensionData;

import shared.common.util.encoding.TransactionEncoder;

import f.p.a.a;

/**
 * Shows a push notice in the extension when an AVAILABLE_INTENT broadcast arrives, and removes it
 * on CLEAR_INTENT. The receivers are created in a(boolean) and dropped in onDestroy.
 */
public class DuoPushDashClockExtension extends d.c.a.a.a.a.b {
    private static final String AVAILABLE_INTENT = "com.welsarix.duomobile.dashclock.push";
    private static final String CLEAR_INTENT = "com.welsarix.duomobile.dashclock.clear";
    private static final String INTENT_ARG = "intent";
    private static final String MESSAGE_ARG = "message";

    public class ClearReceiver extends BroadcastReceiver {
        private ClearReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Publishing null data hides any push notice that is currently shown.
            DuoPushDashClockExtension.this.a((ExtensionData) null);
        }
    }

    public class PushReceiver extends BroadcastReceiver {
        private PushReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            ExtensionData data = new ExtensionData();
            data.a = true;
            data.b = R.drawable.ic_launcher_dashclock;
            data.e = DuoPushDashClockExtension.this.getString(R.string.expanded_title);
            data.f = intent.getStringExtra(DuoPushDashClockExtension.MESSAGE_ARG);
            // The message is the intentName passed to broadcastPush, and the intent is the
            // CheckPushActivity intent built there.
            data.g = (Intent) intent.getParcelableExtra(DuoPushDashClockExtension.INTENT_ARG);
            DuoPushDashClockExtension.this.a(data);
        }
    }

    public PushReceiver pushReceiver;
    public ClearReceiver clearReceiver;

    @Override
    public void a(int reason) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both receivers are always assigned together, so checking pushReceiver alone also covers
        // clearReceiver.
        if (this.pushReceiver != null) {
            try {
                a.a(this).a(this.pushReceiver);
                a.a(this).a(this.clearReceiver);
            } catch (Exception e) {
                p.a.a.a(e, "Error destroying.");
            }
        }
    }

    @Override
    public void a(boolean initial) {
        super.a(initial);
        // Drop the pair from an earlier call before making new ones, so a repeated call does not
        // leave the old receivers registered too.
        if (this.pushReceiver != null) {
            try {
                a.a(this).a(this.pushReceiver);
                a.a(this).a(this.clearReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        IntentFilter avail_filter = new IntentFilter(AVAILABLE_INTENT);
        IntentFilter clear_filter = new IntentFilter(CLEAR_INTENT);
        this.pushReceiver = new PushReceiver();
        this.clearReceiver = new ClearReceiver();
        a.a(this).a(this.pushReceiver, avail_filter);
        a.a(this).a(this.clearReceiver, clear_filter);
    }

    public static void broadcastPush(Context context, String intentName, PushTransaction trans, String version) {
        Intent intent = new Intent(context, CheckPushActivity.class);
        // new task, excluded from recents
        intent.setFlags(276824064);
        // The action is prefixed with this package's name.
        intent.setAction(context.getPackageName() + ".push");
        if (version != null) {
            intent.putExtra("version", version);
        }
        // The transaction travels only in encoded form, so the receiving side must decode it with
        // TransactionEncoder.
        intent.putExtra("checkpushactivity.push_transaction", TransactionEncoder.getInstance(context).encode(trans));
        Intent bintent = new Intent(AVAILABLE_INTENT);
        bintent.putExtra(INTENT_ARG, intent);
        bintent.putExtra(MESSAGE_ARG, intentName);
        a.a(context).a(bintent);
    }

    public static void broadcastClear(Context context) {
        a.a(context).a(new Intent(CLEAR_INTENT));
    }
}
