/*
 * Holds the resume state for StepOwner.process. On resume it stores the result, sets the top bit
 * of label, and calls owner.process again with null and itself.
 */
package unnamed;

public final class SuspendingCallback2 extends Continuation3 {
    public StepOwner callback;
    public ScopeHolder scope;
    public Object result;
    public int label;
    public final StepOwner owner;

    public SuspendingCallback2(StepOwner owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, (SuspendingCallback2) this);
    }
}
