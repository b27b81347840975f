/*
 * Resumes a suspended scan with the first ScanResult delivered, or with a BleScanException
 * carrying the error code when the scan fails.
 */
package app.ble;


import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuation;

public final class ScanResultCallback extends ScanCallback {
    /**
     * Lets only the first scan result through; later results are ignored.
     */
    public final AtomicBoolean resumed;
    public final Continuation continuation;

    public ScanResultCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
        this.resumed = new AtomicBoolean(false);
    }

    @Override
    public final void onScanFailed(int errorCode) {
        Continuation continuation = this.continuation;
        // The exception is wrapped as a Result failure, so the suspended caller receives it as a
        // thrown BleScanException.
        Object failure = ResultKt.createFailure(new BleScanException("Scan failed with error " + errorCode));
        continuation.resumeWith(failure);
    }

    @Override
    public final void onScanResult(int callbackType, ScanResult result) {
        if (this.resumed.compareAndSet(false, true)) {
            this.continuation.resumeWith(result);
        }
    }
}
