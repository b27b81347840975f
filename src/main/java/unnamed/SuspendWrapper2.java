/*
 * Resumes a suspended call into owner.continueWith. invokeSuspend saves the incoming result, sets
 * the sign bit of label and re-enters continueWith with itself. It passes COROUTINE_SUSPENDED
 * straight through and wraps any other return in a ResultBox.
 */
package unnamed;

public final class SuspendWrapper2 extends Continuation3 {
    public final ReferenceHolder owner;
    public Object result;
    public int label;

    public SuspendWrapper2(ReferenceHolder owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        Object state = owner.continueWith(null, 0, 0L, this);
        return (state == CoroutineMarkers.COROUTINE_SUSPENDED) ? state : new ResultBox(state);
    }
}
