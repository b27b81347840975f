// Stand-in for com.google.android.gms.wearable.DataItem (play-services-wearable): a stored data item, by
// URI, with its payload.
package com.google.android.gms.wearable;

import android.net.Uri;

public interface DataItem {
    Uri getUri();

    byte[] getData();
}
