/*
 * Holds the suspension state of QrScanViewModel.addAccountFromQrCode between resumptions: the
 * label, the last result and a retained view model. When resumed, it stores the result and calls
 * that function again, passing itself as the continuation.
 */
package app.addaccount.scan;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public QrScanViewModel retainedViewModel;
    public final QrScanViewModel this$0;

    public SuspendStateContinuation(QrScanViewModel accountSetupViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = accountSetupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit (label 1 becomes -2147483647) marks this continuation as being
        // resumed; addAccountFromQrCode is re-entered with null and 0 as its other arguments.
        label |= Integer.MIN_VALUE;
        return QrScanViewModel.addAccountFromQrCode(this.this$0, null, 0, this);
    }
}
