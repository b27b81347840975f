/*
 * A Callable that builds a NamedFunction from the channel field, which must be set before call.
 * Type 0 wraps the channel's callbackRegistry under the name "internal.registerCallback". Any
 * other type builds the function from the channel's client.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class MessageCallable implements Callable {
    public CommandContext channel;
    public final int type;

    public MessageCallable(int i) {
        this.type = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type) {
            case 0:
                // A null channel makes either branch throw NullPointerException.
                ChannelNode v = this.channel.callbackRegistry;
                NamedFunction eventName = new NamedFunction("internal.registerCallback");
                eventName.handler = v;
                return eventName;
            default:
                RemoteInteractionClient channel = this.channel.client;
                NamedFunction function = new NamedFunction(channel);
                return function;
        }
    }
}
