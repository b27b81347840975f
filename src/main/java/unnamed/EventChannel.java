/*
 * Sends string messages through a kotlinx coroutines channel and exposes them as a Flow built with
 * receiveAsFlow. Each message therefore goes to a single collector, even when several collect.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class EventChannel {
    public final Channel channel;
    public final Flow flow;

    public EventChannel() {
        // Buffered capacity with BufferOverflow.SUSPEND makes send wait when the buffer is full
        // instead of dropping messages.
        final Channel createChannel = ChannelKt.Channel(Channel.BUFFERED, BufferOverflow.SUSPEND, null);
        this.channel = createChannel;
        this.flow = FlowKt.receiveAsFlow(createChannel);
    }

    public final Object send(final String message, final Continuation continuation) {
        Object result = this.channel.send(message, continuation);
        // The suspension marker passes through so the caller suspends; any other result is
        // reported as Unit
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
