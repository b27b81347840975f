/*
 * Continuation that resumes StateMachineHost.execute. invokeSuspend stores the delivered result,
 * sets the sign bit of labelBits, and calls execute again with this object as the continuation and
 * null for every other argument.
 */
package unnamed;

public final class SuspendingStateMachine extends Continuation3 {
    public StateMachineHost stateHolder;
    public StateHandle stateHolderB;
    public StateRecord stateHolderC;
    public final StateMachineHost owner;
    public ErrorHolder dispatcherRef;
    public Object resultValue;
    public int labelBits;

    public SuspendingStateMachine(StateMachineHost stateMachineHost, Continuation3 continuation3) {
        super(continuation3);
        this.owner = stateMachineHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, null, null, this);
    }
}
