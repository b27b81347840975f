/*
 * Continuation that stores the resumed value and calls AlertService's h again with itself.
 */
package pelrozo;

import kotlin.coroutines.Continuation;

import n3.AlertService;

public final class RestoreSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AlertService owner;

    public RestoreSuspendContinuation(AlertService alertService, Continuation continuation) {
        super(continuation);
        this.owner = alertService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, following the Kotlin
        // coroutine convention.
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.h(null, this);
    }
}
