// Stand-in for com.google.android.gms.common.api.internal.BasePendingResult (play-services-base): a
// PendingResult set once by setResult, or failed with a Status through createFailedResult.
// Why a stand-in: part of Google Play services, a Google service on the device, absent here.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class BasePendingResult<R extends Result> extends PendingResult<R> {
    private final CountDownLatch latch = new CountDownLatch(1);
    private R result;
    private ResultCallback<? super R> callback;
    private boolean canceled;

    protected BasePendingResult() {
    }

    /** Makes the result that reports a failure with the given status. */
    protected abstract R createFailedResult(Status status);

    public final boolean isReady() {
        return latch.getCount() == 0;
    }

    public final void setResult(R value) {
        ResultCallback<? super R> toCall;
        synchronized (this) {
            if (isReady() || canceled) return;
            result = value;
            latch.countDown();
            toCall = callback;
        }
        if (toCall != null) toCall.onResult(value);
    }

    /** Fails the result with the status unless it is already set. */
    public final void forceFailureUnlessReady(Status status) {
        if (!isReady()) setResult(createFailedResult(status));
    }

    @Override
    public final R await() {
        try {
            latch.await();
        } catch (InterruptedException e) {
            forceFailureUnlessReady(Status.RESULT_INTERRUPTED);
        }
        return result;
    }

    @Override
    public final R await(long time, TimeUnit unit) {
        try {
            if (!latch.await(time, unit)) forceFailureUnlessReady(Status.RESULT_TIMEOUT);
        } catch (InterruptedException e) {
            forceFailureUnlessReady(Status.RESULT_INTERRUPTED);
        }
        return result;
    }

    @Override
    public void cancel() {
        synchronized (this) {
            if (isReady() || canceled) return;
            canceled = true;
        }
        result = createFailedResult(Status.RESULT_CANCELED);
        latch.countDown();
    }

    @Override
    public final boolean isCanceled() {
        synchronized (this) {
            return canceled;
        }
    }

    @Override
    public final void setResultCallback(ResultCallback<? super R> resultCallback) {
        R ready;
        synchronized (this) {
            if (!isReady()) {
                callback = resultCallback;
                return;
            }
            ready = result;
        }
        resultCallback.onResult(ready);
    }
}
