// Stand-in for com.google.android.gms.common.api.Scope (play-services-basement): an OAuth 2.0 scope, by URI.
// Why a stand-in: part of Google Play services, a Google service on the device, absent here.
package com.google.android.gms.common.api;

public final class Scope {
    private final String scopeUri;

    /** The library's own (hidden) constructor, with its parcel version code (1), which is not kept here. */
    public Scope(int versionCode, String scopeUri) {
        if (scopeUri == null || scopeUri.trim().isEmpty()) {
            throw new IllegalArgumentException("scopeUri must not be null or empty");
        }
        this.scopeUri = scopeUri;
    }

    public String getScopeUri() {
        return scopeUri;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof Scope && scopeUri.equals(((Scope) o).scopeUri));
    }

    @Override
    public int hashCode() {
        return scopeUri.hashCode();
    }
}
