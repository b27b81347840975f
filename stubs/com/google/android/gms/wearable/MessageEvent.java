// Stand-in for com.google.android.gms.wearable.MessageEvent (play-services-wearable): a message received
// from another node.
package com.google.android.gms.wearable;

public interface MessageEvent {
    int getRequestId();

    String getPath();

    byte[] getData();

    String getSourceNodeId();
}
