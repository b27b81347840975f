/*
 * Continuation for WearTesterViewModel.sendDeviceInfoMessage. invokeSuspend stores the resumed
 * result, sets label's high bit to mark the resumption, and calls back into that method, passing
 * itself.
 */
package app.wear;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public WearTesterViewModel target;
    public Object result;
    public int label;
    public final WearTesterViewModel owner;

    public StateContinuation(WearTesterViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label = label | 0x80000000;
        return WearTesterViewModel.sendDeviceInfoMessage(owner, this);
    }
}
