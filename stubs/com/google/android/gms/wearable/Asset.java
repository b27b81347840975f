// Stand-in for com.google.android.gms.wearable.Asset (play-services-wearable): a blob sent with a data
// item, given by bytes or by digest.
// Why a stand-in: the Wear OS data layer is a Play services device service; no watch, no Play services here.
package com.google.android.gms.wearable;

import android.net.Uri;
import android.os.ParcelFileDescriptor;
import java.util.Arrays;

public class Asset {
    private final byte[] data;
    private final String digest;
    private final ParcelFileDescriptor fd;
    private final Uri uri;

    /** The library's own (hidden) constructor, which createFromBytes and createFromRef call. */
    public Asset(byte[] data, String digest, ParcelFileDescriptor fd, Uri uri) {
        this.data = data;
        this.digest = digest;
        this.fd = fd;
        this.uri = uri;
    }

    public static Asset createFromBytes(byte[] assetData) {
        if (assetData == null) throw new IllegalArgumentException("Asset data cannot be null");
        return new Asset(assetData, null, null, null);
    }

    public static Asset createFromRef(String digest) {
        if (digest == null) throw new IllegalArgumentException("Asset digest cannot be null");
        return new Asset(null, digest, null, null);
    }

    public String getDigest() {
        return digest;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Asset)) return false;
        Asset other = (Asset) o;
        return Arrays.equals(data, other.data) && java.util.Objects.equals(digest, other.digest)
                && java.util.Objects.equals(fd, other.fd) && java.util.Objects.equals(uri, other.uri);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{data, digest, fd, uri});
    }
}
