// Stand-in for com.google.android.gms.wearable.PutDataRequest (play-services-wearable): a data item to
// store, by wear:// path. No node ever receives it here, so the stand-in keeps nothing of it.
// Why a stand-in: the Wear OS data layer is a Play services device service; no watch, no Play services here.
package com.google.android.gms.wearable;

public class PutDataRequest {
    private PutDataRequest() {
    }

    public static PutDataRequest create(String path) {
        if (path == null || !path.startsWith("/") || path.startsWith("//")) {
            throw new IllegalArgumentException("An absolute path without a host is required: " + path);
        }
        return new PutDataRequest();
    }
}
