/*
 * Holds the suspended state of ThirdPartyRestoreViewModel.checkPassword. label and result record
 * where the call paused and the value it resumed with, and invokeSuspend re-enters checkPassword
 * with this object.
 */
package app.restore.thirdparty;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RestoreFlowContinuation extends ContinuationImpl {
    public ThirdPartyRestoreViewModel flow;
    public final ThirdPartyRestoreViewModel owner;
    public Object result;
    /**
     * Records the suspension point; bit 31 is set on resume, as noted in invokeSuspend.
     */
    public int label;

    public RestoreFlowContinuation(ThirdPartyRestoreViewModel thirdPartyRestoreViewModel, Continuation continuation) {
        super(continuation);
        this.owner = thirdPartyRestoreViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return ThirdPartyRestoreViewModel.checkPassword(this.owner, null, this);
    }
}
