package unnamed;

public final class EventChannel {
    public final un0 channel;
    public final n51 flow;

    public EventChannel() {
        final un0 createChannel = bjb.a(-2, 6, null);
        this.channel = createChannel;
        this.flow = new n51(createChannel, false);
    }

    public final Object send(final String message, final rg8 continuation) {
        Object result = this.channel.v(message, continuation);
        // The suspension marker passes through so the caller suspends; any other result is
        // reported as c69.a
        return result == iq1.COROUTINE_SUSPENDED ? result : c69.a;
    }
}
