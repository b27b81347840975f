/*
 * Continuation frame for ExceptionSafeCollector.emit that holds the suspended call's label,
 * pending value and state. On resumption it records the result, sets the sign bit of label and
 * calls emit again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class StepContinuation extends Continuation2 {
    public Object result;
    public int label;
    public Object pendingValue;
    public CollectorState pendingState;
    public final ExceptionSafeCollector collector;

    public StepContinuation(ExceptionSafeCollector exceptionSafeCollector, Continuation continuation) {
        super(continuation);
        this.collector = exceptionSafeCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
