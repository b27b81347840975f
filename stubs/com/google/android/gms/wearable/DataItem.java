// Stand-in for com.google.android.gms.wearable.DataItem (play-services-wearable): a stored data item, by
// URI, with its payload.
// Why a stand-in: the Wear OS data layer is a Play services device service; no watch, no Play services here.
package com.google.android.gms.wearable;

import android.net.Uri;

public interface DataItem {
    Uri getUri();

    byte[] getData();
}
