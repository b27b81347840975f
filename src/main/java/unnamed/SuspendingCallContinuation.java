/*
 * Holds the result and label so that SuspendingCaller.call can be resumed with this object as its
 * continuation.
 */
package unnamed;

/**
 * A {@code Continuation} for {@link SuspendingCaller#call}.
 */
public final class SuspendingCallContinuation extends Continuation3 {
    public final SuspendingCaller owner;

    public SuspendingCallContinuation(SuspendingCaller owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of label and keeps its lower bits, then re-enters call with null for
        // both other arguments.
        label |= Integer.MIN_VALUE;
        return owner.call(null, null, this);
    }

    public String tag;
}
