/*
 * Every instance of this emitter writes into one process-wide shared flow, created once in the
 * static initializer. DROP_OLDEST discards the oldest buffered value on overflow, and emit simply
 * delegates to that flow.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EventEmitter2 implements MutableSharedFlowBase {
    public static final SharedEventFlow SHARED_FLOW;
    public final SharedEventFlow flow;

    static {
        SHARED_FLOW = SharedFlowFactory.createSharedFlowWithDefaults(0, 1, BufferOverflow.DROP_OLDEST, 1);
    }

    public EventEmitter2() {
        this.flow = EventEmitter2.SHARED_FLOW;
    }

    @Override
    public final Object emit(CollectorValue collectorValue, Continuation continuation) {
        return this.flow.emit(collectorValue, continuation);
    }
}
