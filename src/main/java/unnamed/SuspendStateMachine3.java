/*
 * Continuation object that holds the suspended state of AddAccountViewModel2.runUntilSuccess and
 * resumes it when its result arrives.
 */
package unnamed;

public final class SuspendStateMachine3 extends Continuation3 {
    public int savedIndex;
    public int savedCount;
    public int savedOffset;
    public Object result;
    public int resultState;
    public Object[] savedLocals;
    public final AddAccountViewModel2 viewModel;

    public SuspendStateMachine3(final AddAccountViewModel2 addAccountViewModel2, final Continuation3 continuation3) {
        super(continuation3);
        this.viewModel = addAccountViewModel2;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The top bit marks this call as a resumption; the arguments go in as null because
        // runUntilSuccess restores its state from this object's fields.
        this.resultState |= Integer.MIN_VALUE;
        return this.viewModel.runUntilSuccess((AddAccountArguments)null, this);
    }
}
