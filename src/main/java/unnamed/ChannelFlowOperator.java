/*
 * Flow operator that hands collection straight to its upstream flow, while ChannelFlowOperatorBase
 * holds its capacity, overflow policy and execution context. create builds a copy with new
 * settings over the same upstream, and dropChannelOperators returns that upstream.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ChannelFlowOperator extends ChannelFlowOperatorBase {

    // Bits 2, 4 and 8 of defaultsMask select the default context, capacity and overflow policy
    public ChannelFlowOperator(UpstreamFlow flow, ExecutionContext context, int capacity, OverflowPolicy onBufferOverflow, int defaultsMask) {
        // Example: a mask of 6 (2 | 4) swaps in EmptyExecutionContext and capacity -3, but keeps
        // the given overflow policy.
        super((defaultsMask & 4) != 0 ? -3 : capacity,
                (defaultsMask & 8) != 0 ? OverflowPolicy.SUSPEND : onBufferOverflow,
                (defaultsMask & 2) != 0 ? EmptyExecutionContext.INSTANCE : context,
                flow);
    }

    @Override
    public final ChannelFlowBase create(ExecutionContext context, int capacity, OverflowPolicy onBufferOverflow) {
        return new ChannelFlowOperator(capacity, onBufferOverflow, context, flow);
    }

    @Override
    public final UpstreamFlow dropChannelOperators() {
        return flow;
    }

    @Override
    public final Object flowCollect(ValueCollector collector, Continuation continuation) {
        Object result = flow.collect(collector, continuation);
        // The suspension marker is passed through unchanged; any other upstream result is replaced
        // by Unit.
        if (result == SuspensionMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public ChannelFlowOperator(int capacity, OverflowPolicy onBufferOverflow, ExecutionContext context, UpstreamFlow flow) {
        super(capacity, onBufferOverflow, context, flow);
    }
}
