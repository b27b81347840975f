/*
 * A continuation for TransactionPoller.collectUntilSettled. When resumed, it records the result,
 * flags the label with the sign bit and calls that function again, passing null, 0L and null along
 * with itself. The renderSession and block fields are not touched here.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationWithState extends Continuation3 {
    public RenderSession renderSession;
    public jf3 block;
    public int suspendLabel;
    public Object resultValue;

    @Override
    public final Object invokeSuspend(final Object resultValue) {
        this.resultValue = resultValue;
        this.suspendLabel |= Integer.MIN_VALUE;
        return TransactionPoller.collectUntilSettled(null, 0L, null, this);
    }

    public ContinuationWithState(final Continuation continuation) {
        super(continuation);
    }
}
