// Stand-in for com.google.android.gms.common.ConnectionResult (play-services-basement): the outcome of a
// connection to Play services, by error code; the app and the other stand-ins use its codes only.
// Why a stand-in: part of Google Play services, a Google service on the device, absent here.
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_UPDATING = 18;

    private ConnectionResult() {
    }
}
