/*
 * Continuation frame for a suspend call. invokeSuspend stores the result, sets the sign bit of
 * label, and re-enters Fonts.runWithTimeout with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation2
extends Continuation3 {
    public ErrorHolder holder;
    public int label;
    public Object result;

    public ResumeContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return Fonts.runWithTimeout(0L, null, this);
    }
}
