/*
 * Suspension frame for RestoreStateMonitor.awaitAutoRestoreReady: on resumption it keeps the
 * result, sets bit 31 of labelBits without touching the lower bits, and re-enters
 * awaitAutoRestoreReady with itself.
 */
package app.restore3;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuationB extends ContinuationImpl {
    public final RestoreStateMonitor monitor;
    public Object result;
    public int labelBits;

    public RepositoryContinuationB(RestoreStateMonitor monitor, Continuation continuation) {
        super(continuation);
        this.monitor = monitor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.monitor.awaitAutoRestoreReady(this);
    }
}
