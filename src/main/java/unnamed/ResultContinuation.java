/*
 * Continuation for ResultLoader.load that records the resumed value and calls load again with
 * itself.
 */
package unnamed;

public final class ResultContinuation extends Continuation3 {
    public ResultLoader state;
    public Object result;
    public int label;
    public final ResultLoader owner;

    public ResultContinuation(ResultLoader owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        // Sets the sign bit of label and keeps the lower bits for load to read on re-entry.
        this.label |= Integer.MIN_VALUE;
        return ResultLoader.load(this.owner, null, this);
    }
}
