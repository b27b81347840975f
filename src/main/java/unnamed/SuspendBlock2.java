/*
 * Runs a two-argument suspend block once as a step machine with states 0, 1 and 2.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendBlock2 extends SuspendLambdaBase {
    public int state;
    public final SuspendFunction2 block;
    public final Continuation completion;

    public SuspendBlock2(SuspendFunction2 block, Continuation continuation, Continuation completion) {
        super(continuation);
        this.block = block;
        this.completion = completion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // State 0 moves to 1 and invokes the block. A resume in state 1 rethrows a failure or
        // returns the result and moves to 2, and any later resume goes to DebugLog.illegalState.
        int current = this.state;
        if (current == 0) {
            this.state = 1;
            ResultKt.throwOnFailure(obj);
            return this.block.invoke(this.completion, this);
        } else if (current != 1) {
            DebugLog.illegalState("This coroutine had already completed");
            return null;
        } else {
            this.state = 2;
            ResultKt.throwOnFailure(obj);
            return obj;
        }
    }
}
