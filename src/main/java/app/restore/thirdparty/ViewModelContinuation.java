/*
 * Holds the suspended state of SetPasswordViewModel.loadStatus. result keeps the value the call
 * resumed with, and invokeSuspend re-enters loadStatus with this object.
 */
package app.restore.thirdparty;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
    public final SetPasswordViewModel owner;
    public SetPasswordViewModel viewModel;
    public Object result;
    /**
     * Records the suspension point; bit 31 is set on resume, as noted in invokeSuspend.
     */
    public int label;

    public ViewModelContinuation(SetPasswordViewModel setPasswordViewModel, Continuation continuation) {
        super(continuation);
        this.owner = setPasswordViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return SetPasswordViewModel.loadStatus(this.owner, this);
    }
}
