/*
 * Holds the resume state for FlowStep.await. On resume it stores the result, sets the top bit of
 * label, and calls owner.await again with itself.
 */
package unnamed;

public final class SuspendWrapper extends Continuation3 {
    public FlowStep delegate;
    public Object result;
    public int label;
    public final FlowStep owner;

    public SuspendWrapper(FlowStep owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.await((SuspendWrapper) this);
    }
}
