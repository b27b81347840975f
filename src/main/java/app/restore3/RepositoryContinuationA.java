/*
 * Suspension frame for RestoreStateMonitor.checkDriveFailure: on resumption it stores the incoming
 * result, sets bit 31 of labelBits while leaving the lower bits, and calls checkDriveFailure again
 * with itself.
 */
package app.restore3;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuationA extends ContinuationImpl {
    public RestoreStateMonitor stateMonitor;
    public final RestoreStateMonitor monitor;
    public Object result;
    public int labelBits;

    public RepositoryContinuationA(RestoreStateMonitor monitor, Continuation continuation) {
        super(continuation);
        this.monitor = monitor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.monitor.checkDriveFailure(this);
    }
}
