/*
 * A continuation for a suspended StepInvoker call. When resumed, it stores the result, flags its
 * label and calls the invoker again with itself, so that call continues from the saved label.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationDelegate extends Continuation3 {
    public int suspendLabel;
    public final StepInvoker delegateCall;
    public Object resultValue;

    public ContinuationDelegate(final StepInvoker delegateCall, final Continuation continuation) {
        super(continuation);
        this.delegateCall = delegateCall;
    }

    @Override
    public final Object invokeSuspend(final Object resultValue) {
        this.resultValue = resultValue;
        // Setting the sign bit marks the label as a resumption; the lower bits still hold the step
        // to continue from.
        this.suspendLabel |= Integer.MIN_VALUE;
        return this.delegateCall.invoke(null, this);
    }
}
