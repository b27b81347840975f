/*
 * Holds the suspended state of RestoreViewModel2.launchAndHandleResult, with fields for a
 * live-data registry and a function alongside the usual result and label. On resumption it saves
 * the result and sets the sign bit of label, then re-enters that method with three nulls and
 * itself.
 */
package restore;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;
import app.ui.support.OwnerScopedLiveData;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RestoreNavContinuation extends ContinuationImpl {
    public RestoreViewModel2 restoreViewModel;
    public OwnerScopedLiveData registry;
    public Function0 function;
    public Object result;
    public int label;
    public final RestoreViewModel2 outer;

    public RestoreNavContinuation(RestoreViewModel2 outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        return this.outer.launchAndHandleResult(null, null, null, this);
    }
}
