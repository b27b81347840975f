/*
 * Continuation that stores the resumed result, sets the top bit of label and calls owner.d again
 * with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation4 extends Continuation3 {
    public Object result;
    public int label;
    public final lq3 owner;

    public SuspendingContinuation4(lq3 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the top bit. For example, label 1 becomes
        // 0x80000001, and the lower bits are kept.
        this.label |= (int) Integer.MIN_VALUE;
        return this.owner.d(null, this);
    }
}
