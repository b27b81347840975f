// Stand-in for com.google.android.gms.common.api.ResultCallback (play-services-basement).
// Why a stand-in: part of Google Play services, a Google service on the device, absent here.
package com.google.android.gms.common.api;

public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
