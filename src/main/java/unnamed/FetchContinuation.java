/*
 * Holds the saved locals and resume label for one suspending fetch; resuming stores the result in
 * call and re-enters Suspensions.await with this continuation as its last argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FetchContinuation extends Continuation3 {
    public TargetState state;
    public StateVector vector;
    public UnaryFunction callback;
    public ValueRef ref;
    public Object call;
    /**
     * Resuming sets the sign bit and leaves the lower bits as they were.
     */
    public int label;

    public FetchContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // unnamed.Continuation3
    public final Object invokeSuspend(Object obj) {
        this.call = obj;
        // Flags the continuation as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        return Suspensions.await(null, null, 0L, null, this);
    }
}
