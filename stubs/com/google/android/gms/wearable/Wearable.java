// Stand-in for com.google.android.gms.wearable.Wearable (play-services-wearable): the entry to the Wear OS
// data layer clients. No watch is ever connected here (see each client).
package com.google.android.gms.wearable;

import android.content.Context;

public class Wearable {
    private Wearable() {
    }

    public static DataClient getDataClient(Context context) {
        return new DataClient();
    }

    public static MessageClient getMessageClient(Context context) {
        return new MessageClient();
    }

    public static CapabilityClient getCapabilityClient(Context context) {
        return new CapabilityClient();
    }

    public static NodeClient getNodeClient(Context context) {
        return new NodeClient();
    }
}
