// Stand-in for com.google.android.gms.common.api.CommonStatusCodes (play-services-basement): the codes the
// other stand-ins fail with.
// Why a stand-in: part of Google Play services, a Google service on the device, absent here.
package com.google.android.gms.common.api;

public class CommonStatusCodes {
    public static final int SIGN_IN_REQUIRED = 4;
    public static final int API_NOT_CONNECTED = 17;

    protected CommonStatusCodes() {
    }
}
