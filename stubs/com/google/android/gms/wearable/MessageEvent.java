// Stand-in for com.google.android.gms.wearable.MessageEvent (play-services-wearable): a message received
// from another node.
// Why a stand-in: the Wear OS data layer is a Play services device service; no watch, no Play services here.
package com.google.android.gms.wearable;

public interface MessageEvent {
    String getPath();

    byte[] getData();
}
