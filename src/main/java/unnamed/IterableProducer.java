/*
 * Producer that merges the flows held in items into a single channel. produce creates a buffered
 * channel of the given capacity, builds a ProducerScope on the collector's scope combined with
 * upstream, and starts it with a SuspendLambdaTask2 built around this. runSuspend launches one
 * child coroutine per item, all sending through one shared ChannelSender, so their values may
 * interleave rather than arrive in item order. withParams keeps the same items and changes only
 * the context, capacity and overflow.
 */
package unnamed;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class IterableProducer extends BufferedChannelFlow {

    public final Iterable items;

    public IterableProducer(Iterable iterable, CoroutineContext2 context, int capacity, BufferOverflow2 bufferOverflow) {
        super(context, capacity, bufferOverflow);
        this.items = iterable;
    }

    @Override
    public final Object runSuspend(ProducerScope2 producerScope, Continuation continuation) {
        ChannelSender channelSender = new ChannelSender(producerScope);
        Iterator it = this.items.iterator();
        // Each element must be a FlowSource; any other type fails with ClassCastException in this
        // loop.
        while (it.hasNext()) {
            CoroutineLauncher.launch(producerScope, null, null, new SuspendLambdaTask2((FlowSource) it.next(), channelSender, null, 27), 3);
        }
        // Returns right after launching; the child coroutines keep running inside producerScope.
        return UnitValue.INSTANCE;
    }

    @Override
    public final BufferedChannelFlow withParams(CoroutineContext2 context, int capacity, BufferOverflow2 bufferOverflow) {
        return new IterableProducer(this.items, context, capacity, bufferOverflow);
    }

    @Override
    public final ProducerHandle produce(CoroutineScope2 coroutineScope2) {
        SuspendLambdaTask2 suspendLambdaTask2 = new SuspendLambdaTask2(this, null, 25);
        ReferenceHolder refHolder = DragCallback.createChannel(this.capacity, 4, BufferOverflow2.SUSPEND);
        CoroutineContext2 upstreamContext = this.upstream;
        CoroutineContext2 context = CoroutineUtils2.withDefaultDispatcher(coroutineScope2, upstreamContext);
        ProducerScope2 producerScope = new ProducerScope2(context, refHolder, true, true);
        producerScope.start(CoroutineStart2.DEFAULT, producerScope, suspendLambdaTask2);
        return producerScope;
    }
}
