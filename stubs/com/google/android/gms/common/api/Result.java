// Stand-in for com.google.android.gms.common.api.Result (play-services-basement).
// Why a stand-in: part of Google Play services, a Google service on the device, absent here.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
