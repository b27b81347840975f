/*
 * Resumption frame for AnimationTarget.animate. invokeSuspend stores the result, sets the sign bit
 * of label and calls animate again on the outer target with this frame, passing null and zeros for
 * the other arguments.
 */
package unnamed;

public final class ResumeContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final AnimationTarget outer;

    public ResumeContinuation(final AnimationTarget $outer, final Continuation3 continuation) {
        super(continuation);
        this.outer = $outer;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return AnimationTarget.animate(this.outer, null, 0.0f, 0.0f, null, this);
    }
}
