/*
 * Continuation for CallSupport.execute: on resumption it stores the result, sets the sign bit of
 * resultState, and calls execute again with null arguments and itself, which may throw
 * IOException.
 */
package unnamed;

import java.io.IOException;

import kotlin.coroutines.Continuation;

public final class SuspendCallContinuation extends Continuation2 {
    public ByteSource source;
    public Function2 block;
    public Object result;
    public int resultState;

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;

        return CallSupport.execute(null, null, this);
    }

    public SuspendCallContinuation(Continuation continuation) {
        super(continuation);
    }
}
