/*
 * Holds resumption state for a suspended TransactionApprovalViewModel.execute call.
 */
package unnamed;

public final class SuspendContinuation5 extends Continuation3 {
    public Object result;
    public int label;
    public final TransactionApprovalViewModel owner;

    public SuspendContinuation5(TransactionApprovalViewModel transactionApprovalViewModel, Continuation3 continuation3) {
        super(continuation3);
        this.owner = transactionApprovalViewModel;
    }

    @Override // unnamed.Continuation3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resumed call, so execute continues from saved state instead
        // of starting over.
        this.label |= Integer.MIN_VALUE;
        return TransactionApprovalViewModel.execute(this.owner, this);
    }
}
