/*
 * Holds the suspended state of RestoreManager.checkBackedUpAccounts. On resumption it saves the
 * result and sets the sign bit of label to mark a resumed call. It then re-enters that method with
 * false and itself.
 */
package restore;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckBackedUpAccountsContinuation extends ContinuationImpl {
    public RestoreManager restoreManager;
    public boolean flag;
    public Object result;
    public int label;
    public final RestoreManager outer;

    public CheckBackedUpAccountsContinuation(RestoreManager outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.checkBackedUpAccounts(false, this);
    }
}
