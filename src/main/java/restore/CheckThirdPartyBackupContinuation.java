/*
 * Holds the suspended state of RestoreManager.checkThirdPartyBackup. On resumption it saves the
 * incoming result and sets the sign bit of label to mark a resumed call, then re-enters that
 * method with itself.
 */
package restore;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckThirdPartyBackupContinuation extends ContinuationImpl {
    public RestoreManager restoreManager;
    public Object result;
    public int label;
    public final RestoreManager outer;

    public CheckThirdPartyBackupContinuation(RestoreManager outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.checkThirdPartyBackup(this);
    }
}
