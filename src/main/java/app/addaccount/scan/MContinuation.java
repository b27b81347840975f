/*
 * Holds the suspended state of QrScanViewModel.reconnectInstantAccounts. On each resume,
 * invokeSuspend stores the incoming result, sets the top bit of label, and re-enters that method
 * with a null first argument and this continuation.
 */
package app.addaccount.scan;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MContinuation extends ContinuationImpl {
    public QrScanViewModel savedViewModel;

    public Object result;

    public int label;

    public final QrScanViewModel viewModel;

    public MContinuation(QrScanViewModel accountSetupViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = accountSetupViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit marks this call as a resumption while leaving label's lower bits,
        // the resume point, as they were.
        this.label |= Integer.MIN_VALUE;
        return QrScanViewModel.reconnectInstantAccounts(this.viewModel, null, this);
    }
}
