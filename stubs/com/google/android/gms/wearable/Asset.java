// Stand-in for com.google.android.gms.wearable.Asset (play-services-wearable): a blob sent with a data
// item. No node ever receives one here, so the stand-in keeps nothing of it.
// Why a stand-in: the Wear OS data layer is a Play services device service; no watch, no Play services here.
package com.google.android.gms.wearable;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

public class Asset {
    /** The library's own (hidden) constructor, by bytes, digest, file or URI. */
    public Asset(byte[] data, String digest, ParcelFileDescriptor fd, Uri uri) {
    }
}
