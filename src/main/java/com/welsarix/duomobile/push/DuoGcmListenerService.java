/*
 * Handles one incoming push bundle by its "payload" value: "push" shows a notification, updates
 * the DashClock extension and starts PushTransactionService to get the transaction; any other
 * non-null value clears both; a null value only records an analytics error.
 */
package com.welsarix.duomobile.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.welsarix.duokit.keys.DeviceKeyStore;
import com.welsarix.duokit.store.StoreProvider;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.analytics.Analytics;
import com.welsarix.duomobile.analytics.AnalyticsEvent;
import com.welsarix.duomobile.app.AppServices;
import com.welsarix.duomobile.dashclock.DuoPushExtension;
import com.squareup.a.ac;

import java.util.HashMap;
import java.util.Map;

public class DuoGcmListenerService extends com.google.android.gms.gcm.a_2 {
  DeviceKeyStore keyStore;
  ac eventBus;

  @Override
  public final void a(Bundle message) {
    Context context = getApplicationContext();

    // Both fields are set again from the application context on every message, before any branch
    // uses them.
    keyStore = StoreProvider.getDeviceKeyStore(StoreProvider.getStoreProvider(context));
    eventBus = AppServices.getEventBus(context);
    // An empty bundle does nothing further, not even analytics.
    if (!message.isEmpty()) {
      c.a.a_2.c("Received Duo Push!");
      c.a.a_2.b("GCM message contents:");
      for (String key : message.keySet()) {
        c.a.a_2.b(String.format("%s: %s", key, message.get(key)));
      }

      // Bundle.getString returns null for a missing or non-String value; only payload is checked,
      // so msg, pkey and version may reach the builder, extension and service as null.
      String msg = message.getString("message");
      String payload = message.getString("payload");
      String pkey = message.getString("pkey");
      String version = message.getString("version");

      if (payload == null) {
        c.a.a_2.d("GCM push message received with a null payload and data " + message);
        Map<String, String> properties = new HashMap<>();
        // The whole bundle goes into the event as its string form.
        properties.put("INTENT_EXTRAS", message.toString());
        Analytics.track(context, AnalyticsEvent.GCM_PAYLOAD_ERROR, properties);
      } else if (payload.equals("push")) {
        c.a.a_2.c("Posting notification... ");
        Analytics.track(context, AnalyticsEvent.PUSH_RECEIVED, null);
        new PushNotificationBuilder(context, keyStore, eventBus, pkey)
        .setTitle(context.getString(R.string.app_name))
        .setMessage(msg)
        .setDefaults()
        .setAutoCancel()
        .show();
        DuoPushExtension.update(context, msg, version);

        c.a.a_2.c("starting service");

        Intent service = new Intent(context, PushTransactionService.class);
        service.putExtra("action", TransactionAction.GET_TRANSACTION);
        service.putExtra("pkey", pkey);
        service.putExtra("message", msg);
        startService(service);
      } else {
        c.a.a_2.c("Clearing notification...");
        Analytics.track(context, AnalyticsEvent.PUSH_CANCELED, null);
        new PushNotificationBuilder(context, keyStore, eventBus, pkey)
        .clear()
        .setAutoCancel()
        .dismiss();
        DuoPushExtension.clear(context);
      }
    }
  }
}
