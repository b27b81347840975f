/*
 * Handles GCM messages, sorted by a message-type string. Send errors and deletions are only
 * logged. For a regular message the "payload" extra decides the path: null is reported as an
 * analytics error, exactly "push" posts an alerting notification and a DashClock notice and starts
 * PushTransactionService to fetch the transaction, and any other value cancels the notification
 * for that pkey and clears DashClock.
 */
package com.welsarix.duomobile.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.WakefulBroadcastReceiver;

import c.a.a_2;

import com.welsarix.duokit.accounts.AccountManager;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.analytics.AnalyticsEvent;
import com.welsarix.duomobile.analytics.AnalyticsTracker;
import com.welsarix.duomobile.app.AccountRepositoryFactory;
import com.welsarix.duomobile.app.EventBusProvider;
import com.welsarix.duomobile.dashclock.DuoPushExtension;
import com.squareup.a.ac;

import java.util.HashMap;
import java.util.Map;

public class GCMBroadcastReceiver extends WakefulBroadcastReceiver {
    AccountManager accountManager;
    ac eventBus;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both fields are filled on every broadcast before use, not once per instance.
        accountManager = AccountRepositoryFactory.provideAccountManager(AccountRepositoryFactory.provideDuoKit(context));
        eventBus = EventBusProvider.get(context);

        Bundle extras = intent.getExtras();
        com.google.android.gms.c.a_2.a(context);
        String messageType = com.google.android.gms.c.a_2.a(intent);

        // An empty extras bundle skips all handling, and no result code is set.
        if (!extras.isEmpty()) {
            if ("send_error".equals(messageType)) {
                a_2.c("Received error message from GCM");
            } else if ("deleted_messages".equals(messageType)) {
                a_2.c("Push messages were deleted on the server");
            } else if ("gcm".equals(messageType)) {
                a_2.c("Received Duo Push!");

                a_2.b("GCM message contents:");

                // Logs every extra key and value, so the whole message is visible when the payload
                // branch goes wrong.
                for (String key : extras.keySet()) {
                    a_2.b(String.format("%s: %s", key, extras.get(key)));
                }

                String message = extras.getString("message");
                String pushTransactionId = extras.getString("payload");
                String pkey = extras.getString("pkey");
                // The "version" extra is used as the transaction id and is passed on to
                // DuoPushExtension, which stores it under "version" again.
                String txId = extras.getString("version");

                if (pushTransactionId == null) {
                    // Payload is required
                    a_2.d("GCM push message received with a null payload and extras " + extras);

                    Map<String, String> props = new HashMap<>();
                    props.put("INTENT_EXTRAS", extras.toString());
                    AnalyticsTracker.trackError(context, AnalyticsEvent.GCM_PAYLOAD_ERROR, props);
                    setResultCode(Activity.RESULT_OK);
                } else if (!pushTransactionId.equals("push")) {
                    a_2.c("Clearing notification...");
                    AnalyticsTracker.track(context, AnalyticsEvent.PUSH_CANCELED);
                    // silent() is used because this notification is only built to cancel the one
                    // for the same pkey.
                    new PushNotification(context, accountManager, eventBus, pkey).silent().build().cancel();
                    DuoPushExtension.clearPushNotification(context);
                    setResultCode(Activity.RESULT_OK);
                } else {
                    a_2.c("Posting notification... ");
                    AnalyticsTracker.track(context, AnalyticsEvent.PUSH_RECEIVED);
                    new PushNotification(context, accountManager, eventBus, pkey).withTitle(context.getString(R.string.app_name)).withMessage(message).alerting().build().show();
                    DuoPushExtension.showPushNotification(context, message, txId);

                    Intent i = new Intent(context, PushTransactionService.class);
                    i.putExtra("action", PushAction.GET_TRANSACTION);
                    i.putExtra("pkey", pkey);
                    i.putExtra("message", message);
                    // startWakefulService keeps the device awake until completeWakefulIntent is
                    // called with this intent.
                    startWakefulService(context, i);
                    setResultCode(Activity.RESULT_OK);
                }
            }
        }
    }
}
