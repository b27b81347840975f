package restore;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of RestoreViewModel2.disconnectBackup: the resume label, the last
 * result and the owning view model.
 */
public final class RestoreStateMachineContinuation extends ContinuationImpl {
    public RestoreViewModel2 owner;
    public Object result;
    public int label;
    public final RestoreViewModel2 viewModel;

    public RestoreStateMachineContinuation(RestoreViewModel2 restoreViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = restoreViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label lets disconnectBackup tell a resumption from a fresh call.
        // Clearing it would restart the operation from the beginning.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.disconnectBackup(this);
    }
}
