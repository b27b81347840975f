/*
 * Saved state for a suspended SuspendingInvokes.invokeSuspending call. The L$, J$ and I$ fields
 * keep locals across a suspension, and label records where to resume.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingInvokeContinuation extends ContinuationFrame {
    public InvokeTarget L$0;
    public InvokeRequest L$1;
    public CallHandle L$2;
    public long J$0;
    public long J$1;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;

    public SuspendingInvokeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this as a resumption. The call passes null arguments
        // because its real inputs are restored from this frame.
        this.label |= Integer.MIN_VALUE;
        return SuspendingInvokes.invokeSuspending(null, null, 0L, this);
    }
}
