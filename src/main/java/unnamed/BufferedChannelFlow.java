/*
 * Base for channel-backed flows that carry an upstream context, a capacity and an overflow policy.
 * collect runs a scoped coroutine task. createNode merges requested settings into the current ones
 * and returns either this or a copy from withParams. produceIn starts a producer coroutine feeding
 * a channel built from the same settings, and subclasses supply produce and withParams.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

public abstract class BufferedChannelFlow implements NodeFactory {
    public final ExecutionContext upstream;
    public final int capacity;
    public final OverflowPolicy onBufferOverflow;

    public BufferedChannelFlow(ExecutionContext upstream, int capacity, OverflowPolicy onBufferOverflow) {
        this.upstream = upstream;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    @Override
    public Object collect(CollectorValue collector, Continuation continuation) {
        SuspendTask2 suspendTask = new SuspendTask2(collector, this, null, 7);
        Object result = CoroutineScopes.runScoped(suspendTask, continuation);
        if (result == SuspendMarker.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return UnitValue.INSTANCE;
        }
    }

    public String getName() {
        return null;
    }

    public abstract Object produce(ChannelProducer producer, Continuation continuation);

    public abstract BufferedChannelFlow withParams(ExecutionContext context, int capacity, OverflowPolicy overflow);

    public ValueStream getFlow() {
        return null;
    }

    @Override
    public final ValueStream createNode(ExecutionContext context, int capacity, OverflowPolicy overflow) {
        ExecutionContext newContext = context.plus(this.upstream);
        OverflowPolicy suspend = OverflowPolicy.SUSPEND;
        int currentCapacity = this.capacity;
        OverflowPolicy currentOverflow = this.onBufferOverflow;
        if (overflow == suspend) {
            // Capacities -3 and -2 are markers and are never summed
            if (currentCapacity != -3) {
                if (capacity != -3) {
                    if (currentCapacity != -2) {
                        if (capacity != -2) {
                            capacity += currentCapacity;
                            // A sum that wraps negative, for example Integer.MAX_VALUE plus 1, is
                            // clamped to Integer.MAX_VALUE.
                            if (capacity < 0) {
                                capacity = Integer.MAX_VALUE;
                            }
                        } else {
                            capacity = currentCapacity;
                        }
                    }
                } else {
                    capacity = currentCapacity;
                }
            }
            overflow = currentOverflow;
        }
        // Returning this when context, capacity and overflow all match avoids building an equal
        // copy through withParams.
        if (Objects2.areEqual(newContext, this.upstream) && capacity == currentCapacity && overflow == currentOverflow) {
            return this;
        } else {
            return withParams(newContext, capacity, overflow);
        }
    }

    public ChannelSource produceIn(Provider2 scope) {
        int capacity = this.capacity;
        int actual;

        // A capacity of -3 is turned into -2 before the channel is created, so the channel never
        // receives -3.
        if (capacity == -3) {
            actual = -2;
        } else {
            actual = capacity;
        }
        SuspendLambdaTask2 lambda = new SuspendLambdaTask2(this, null, 25);
        ReferenceHolder ch = DragCallback.createChannel(actual, 4, this.onBufferOverflow);
        ExecutionContext newContext = CoroutineUtils2.withDefaultDispatcher(scope, this.upstream);
        // The producer is started atomically with the lambda and returned as the channel source
        // that the caller reads from.
        ChannelProducer producerScope = new ChannelProducer(newContext, ch, true, true);
        producerScope.start(StartMode.ATOMIC, producerScope, lambda);
        return producerScope;
    }

    @Override
    public String toString() {
        ArrayList parts = new ArrayList(4);
        String nameOpt = getName();
        if (nameOpt != null) {
            parts.add(nameOpt);
        }

        if (this.upstream != EmptyContext.INSTANCE) {
            parts.add("context=" + this.upstream);
        }

        if (this.capacity != -3) {
            parts.add("capacity=" + this.capacity);
        }
        if (this.onBufferOverflow != OverflowPolicy.SUSPEND) {
            parts.add("onBufferOverflow=" + this.onBufferOverflow);
        }

        String separator = ", ";
        String joined = CollectionUtilsKt.joinToString(parts, separator, null, null, 0, null, null, 62);

        String className = getClass().getSimpleName();
        StringBuilder sb = new StringBuilder();
        sb.append(className);
        sb.append('[');
        sb.append(joined);
        sb.append(']');
        return sb.toString();
    }
}
