/*
 * Resume state for a suspend call on a SuspendOwner: on resume it stores the result in call, sets
 * label's sign bit and calls owner.call again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumableContinuation extends Continuation3 {
    public Object call;
    public int label;
    public final SuspendOwner owner;

    public ResumableContinuation(SuspendOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // unnamed.Continuation3
    public final Object invokeSuspend(Object obj) {
        this.call = obj;
        // Flags the continuation as resumed before re-entering the owner.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null; only this continuation carries the resume state.
        return owner.call(null, this);
    }
}
