/*
 * Holds the suspended state of RestoreViewModel2.runAndHandleDisable. On resumption it saves the
 * incoming result and sets the sign bit of label to mark a resumed call, then re-enters that
 * method with null and itself.
 */
package restore;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RestoreFlowContinuation extends ContinuationImpl {
    public RestoreViewModel2 restoreViewModel;
    public Object result;
    public int label;
    public final RestoreViewModel2 outer;

    public RestoreFlowContinuation(RestoreViewModel2 v2, Continuation continuation) {
        super(continuation);
        this.outer = v2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        return this.outer.runAndHandleDisable(null, this);
    }
}
