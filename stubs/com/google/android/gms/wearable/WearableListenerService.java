// Stand-in for com.google.android.gms.wearable.WearableListenerService (play-services-wearable): the
// service the Wear OS data layer calls with messages. No watch is connected, so it is never called here.
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class WearableListenerService extends Service {
    public void onMessageReceived(MessageEvent messageEvent) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
