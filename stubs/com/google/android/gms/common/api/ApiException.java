// Stand-in for com.google.android.gms.common.api.ApiException (play-services-basement): a failed Play
// services call, carrying its Status.
// Why a stand-in: part of Google Play services, a Google service on the device, absent here.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    protected final Status mStatus;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.mStatus = status;
    }

    public Status getStatus() {
        return mStatus;
    }
}
