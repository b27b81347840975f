// Stand-in for com.google.android.gms.wearable.DataMap (play-services-wearable): the typed key-value
// payload of a data item. No node ever reads one here, so the stand-in keeps nothing of it.
// Why a stand-in: the Wear OS data layer is a Play services device service; no watch, no Play services here.
package com.google.android.gms.wearable;

public class DataMap {
    public void putAsset(String key, Asset value) {
    }
}
