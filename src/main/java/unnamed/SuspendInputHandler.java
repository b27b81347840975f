/*
 * Continuation that stores the value it resumes with, sets the top bit of suspendState, and calls
 * repository.b again with two nulls and itself.
 */
package unnamed;

public final class SuspendInputHandler extends Continuation3 {
    public Object input;
    public int suspendState;
    public final com.jalrador.sdk2.inquiry.internal.network.c repository;

    public SuspendInputHandler(com.jalrador.sdk2.inquiry.internal.network.c repository, Continuation3 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override public final Object invokeSuspend(Object _completion) {
        input = _completion;
        // Integer.MIN_VALUE is only the sign bit, so OR-ing keeps the lower bits; for example,
        // state 1 becomes 0x80000001.
        this.suspendState |= Integer.MIN_VALUE;
        return repository.b(null, null, this);
    }
}
