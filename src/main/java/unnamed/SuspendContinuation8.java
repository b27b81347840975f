/*
 * Holds the suspended state of AddAccountViewModel2.process. invokeSuspend records the resumed
 * value, sets the sign bit of label while keeping its lower bits, and re-enters process with
 * itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation8 extends Continuation3 {
    public Object result;
    public int label;
    public final AddAccountViewModel2 owner;

    public SuspendContinuation8(AddAccountViewModel2 owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AddAccountViewModel2.process(this.owner, null, null, this);
    }
}
