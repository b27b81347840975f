/*
 * Continuation that stores the resumed value and re-enters the owner's execute with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class OwnerContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final SuspendTask owner;

    public OwnerContinuation(SuspendTask owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        // Sets the sign bit of label and keeps the lower bits, which execute reads on re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
