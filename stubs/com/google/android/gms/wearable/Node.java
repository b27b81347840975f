// Stand-in for com.google.android.gms.wearable.Node (play-services-wearable): a device of the Wear network.
// Why a stand-in: the Wear OS data layer is a Play services device service; no watch, no Play services here.
package com.google.android.gms.wearable;

public interface Node {
    String getId();

    boolean isNearby();
}
