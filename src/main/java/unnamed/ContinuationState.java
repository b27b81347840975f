/*
 * Continuation frame for a suspend call: invokeSuspend stores the resumed result, marks the label,
 * then re-enters ContinuationIntrinsics.suspend with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationState extends Continuation3 {
    public RenderSession flowCollector;
    public Object result;
    public int label;

    public ContinuationState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return ContinuationIntrinsics.suspend(null, this);
    }
}
