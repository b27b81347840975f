/*
 * Starts PushRegistrationService under a wake lock on each broadcast, tagged "UpdateReceiver" so
 * the service can release that lock through this class.
 */
package com.welsarix.duomobile.push;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

public class UpdateReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent registrationService = new Intent(context, PushRegistrationService.class);
        registrationService.putExtra("receiver", "UpdateReceiver");

        startWakefulService(context, registrationService);
    }
}
