/*
 * Holds the suspension state of AlertService.handle. invokeSuspend stores the resumed result, sets
 * the sign bit of label to mark the re-entry and calls handle again with this continuation.
 */
package app.restore;

import alerts.AlertService;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProviderContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AlertService this$0;

    public ProviderContinuation(AlertService alerts, Continuation continuation) {
        super(continuation);
        this.this$0 = alerts;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handle(null, this);
    }
}
