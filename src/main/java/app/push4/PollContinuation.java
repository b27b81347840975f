/*
 * Resumption state for method h of v_2. It stores the resumed value and a label, then calls h on
 * the same service again with itself, passing null as the first argument.
 */
package app.push4;

import kotlin.coroutines.Continuation;

import n3.v_2;

public final class PollContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final v_2 service;

    public PollContinuation(v_2 service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit is set so that label is negative when h is called again.
        this.label |= Integer.MIN_VALUE;
        return this.service.h(null, this);
    }
}
