/*
 * Holds the suspended state of QrScanViewModel.anyOf. It keeps an items array, an index and a
 * count across suspension points. Each resume stores the result, sets label's top bit, and
 * re-enters anyOf with this continuation.
 */
package app.addaccount.scan;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PContinuation extends ContinuationImpl {
    public Object result;

    public Object[] items;

    public int index;

    public int count;

    public int label;

    public final QrScanViewModel viewModel;

    public PContinuation(QrScanViewModel accountSetupViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = accountSetupViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added; the lower bits of label still name the point at which to
        // resume.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.anyOf(null, this);
    }
}
