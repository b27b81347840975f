/*
 * Continuation for a suspended DispatchTask.emit. invokeSuspend stores the resumed result, sets
 * the sign bit of label, and calls emit again with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation3 extends BaseContinuation {
    public Object result;
    public int label;
    public final DispatchTask owner;

    public SuspendContinuation3(DispatchTask dispatchTask, Continuation continuation) {
        super(continuation);
        this.owner = dispatchTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
