/*
 * Continuation that, when resumed, saves the incoming result and re-enters the owner's suspending
 * code with itself as the continuation.
 */
package unnamed;

import java.io.IOException;

public final class CoroutineStateMachine extends ContinuationBase {
    public Object result;
    public int labelBits;
    public StateDelegate delegate;
    public final StateOwner owner;

    public CoroutineStateMachine(StateOwner stateOwner, ContinuationBase continuation) {
        super(continuation);
        this.owner = stateOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        // Sets only the top bit of labelBits and leaves the lower bits unchanged; the owner's
        // return value becomes this step's result.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
