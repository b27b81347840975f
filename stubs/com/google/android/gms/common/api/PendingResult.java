// Stand-in for com.google.android.gms.common.api.PendingResult (play-services-base): a result of the
// older GoogleApiClient calls, delivered once.
// Why a stand-in: part of Google Play services, a Google service on the device, absent here.
package com.google.android.gms.common.api;

import java.util.concurrent.TimeUnit;

public abstract class PendingResult<R extends Result> {
    public abstract R await();

    public abstract R await(long time, TimeUnit unit);

    public abstract void cancel();

    public abstract boolean isCanceled();

    public abstract void setResultCallback(ResultCallback<? super R> callback);
}
