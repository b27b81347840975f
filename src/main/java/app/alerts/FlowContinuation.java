/*
 * Saves the suspended state of AlertCollector.emit, keeping the collector and account between
 * suspensions.
 */
package app.alerts;

import accounts.DuoAccount;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public AlertCollector currentSource;
    public FlowCollector collector;
    public DuoAccount account;
    public final AlertCollector source;

    public FlowContinuation(AlertCollector alertSource, Continuation continuation) {
        super(continuation);
        this.source = alertSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks label with its sign bit as resumed and calls emit again with a null value, since
        // the values emit works with are held in these fields.
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
