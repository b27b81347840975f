// Stand-in for com.google.android.gms.common.Feature (play-services-basement): a named, versioned feature
// of a Play services API.
// Why a stand-in: part of Google Play services, a Google service on the device, absent here.
package com.google.android.gms.common;

public class Feature {
    private final String name;
    private final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public final String toString() {
        return "Feature{name=" + name + ", version=" + version + "}";
    }
}
