/*
 * Continuation that saves the resumed value and re-enters StepInvoker.invoke, passing itself so
 * that call can read result and label.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendStateMachine2 extends Continuation3 {
    public Object result;
    public int label;
    public final StepInvoker owner;

    public SuspendStateMachine2(StepInvoker owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // The first argument is always null when this continuation resumes the call.
        return this.owner.invoke(null, this);
    }
}
