/*
 * Continuation frame for SuspendingCaller.call. On resume it stores the incoming result, sets the
 * top bit of stateFlags, and calls call again with itself as the frame.
 */
package unnamed;

public final class SuspendingCallFrame extends CoroutineFrame {
    public String savedString;
    public DataFlow flow;
    public CallConfig config;
    public Object result;
    public int stateFlags;
    public final SuspendingCaller owner;

    public SuspendingCallFrame(SuspendingCaller caller, CoroutineFrame completion) {
        super(completion);
        owner = caller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        stateFlags = stateFlags | Integer.MIN_VALUE;
        return owner.call(null, null, null, null, 0L, null, null, this);
    }
}
