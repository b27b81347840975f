/*
 * Continuation that stores the value it resumes with, sets the top bit of suspendState, and calls
 * host.execute again with a null argument and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendTransitionHandler extends Continuation3 {
    public TransitionAction step;
    public Object result;
    public int suspendState;
    public Collector request;
    public final TransitionAction host;

    public SuspendTransitionHandler(TransitionAction host, Continuation continuation) {
        super(continuation);
        this.host = host;
    }

    @Override public final Object invokeSuspend(Object _completion) {
        this.result = _completion;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit; for example, state 2 becomes
        // 0x80000002.
        this.suspendState |= Integer.MIN_VALUE;
        return host.execute(null, this);
    }
}
