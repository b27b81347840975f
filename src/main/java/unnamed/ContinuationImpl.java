/*
 * Resumption frame for TransactionSource.buildTransactionEntry. invokeSuspend stores the result,
 * sets the sign bit of label and calls that method again with this frame, so it continues where it
 * suspended.
 */
package unnamed;

public final class ContinuationImpl extends Continuation3 {
    public TransactionEntry account;
    public Object result;
    public int label;
    public final TransactionSource context;

    public ContinuationImpl(TransactionSource context, Continuation3 continuation) {
        super(continuation);
        this.context = context;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return context.buildTransactionEntry(null, this);
    }
}
