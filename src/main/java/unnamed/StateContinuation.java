/*
 * Resumes DispatchTask.emit after a suspension: it stores the delivered value in result and calls
 * emit again, passing itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class StateContinuation extends Continuation3 {
    public Object result;
    public int stateFlags;
    public final DispatchTask owner;

    public StateContinuation(DispatchTask owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // marks the continuation as resumed before re-entering the suspending call
        stateFlags |= 0x80000000;
        return owner.emit(null, this);
    }
}
