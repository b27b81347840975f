/*
 * Resumption state for the collector's emit call. Besides the result and a label, it keeps public
 * slots for a collector, an untyped object and an account. On resumption it calls emit again with
 * itself and a null value.
 */
package app.push4;

import accounts.DuoAccount;
import kotlin.coroutines.Continuation;

public final class ResolveAccountContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public PushTransactionCollector L$0;
    public Object L$1;
    public DuoAccount L$2;
    public final PushTransactionCollector this$0;

    public ResolveAccountContinuation(PushTransactionCollector collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit is set so that label is negative before emit is called again.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
