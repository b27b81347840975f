package restore;

import kotlin.coroutines.Continuation;

import coroutinebase.ContinuationImpl;

/**
 * Holds the suspended state of RestoreViewModel.disconnectBackup: the resume label, the last
 * result and the owning view model.
 */
public final class RestoreStateMachineContinuation extends ContinuationImpl {
    public RestoreViewModel owner;
    public Object result;
    public int label;
    public final RestoreViewModel viewModel;

    public RestoreStateMachineContinuation(RestoreViewModel restoreViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = restoreViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label lets disconnectBackup tell a resumption from a fresh call.
        // Clearing it would restart the operation from the beginning.
        this.label |= Integer.MIN_VALUE;
        return RestoreViewModel.disconnectBackup(this.viewModel, this);
    }
}
