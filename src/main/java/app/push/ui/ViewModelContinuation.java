/*
 * Continuation for PushApprovalViewModel.runTransactionResponse, keeping its saved locals, a
 * GardeLiaViewModel among them, and its state label between suspensions.
 */
package app.push.ui;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
    public PushApprovalViewModel spilledViewModel;
    public GardeLiaViewModel spilledGardeLia;
    public Object result;
    public int label;
    public final PushApprovalViewModel viewModel;

    public ViewModelContinuation(PushApprovalViewModel pushApprovalViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = pushApprovalViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // On resume the second argument is passed as null; the function takes its state from this
        // continuation instead.
        return PushApprovalViewModel.runTransactionResponse(this.viewModel, null, this);
    }
}
