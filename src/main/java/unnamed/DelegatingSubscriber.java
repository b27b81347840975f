/*
 * Relays subscriber callbacks to its own EventChannel2. Events and actions are forwarded with an
 * empty map in place of the caller's map, and flushes are passed straight through.
 */
package unnamed;

import java.util.Map;

public final class DelegatingSubscriber
extends BaseViewModel2
implements EventSink3 {
    public final EventChannel2 channel;
    public final AccountActionFactory factory;
    public final String tag;

    public DelegatingSubscriber(AccountActionFactory accountActionFactory, String tag) {
        this.factory = accountActionFactory;
        this.tag = tag;
        this.channel = new EventChannel2();
    }

    @Override
    public final void onEvent(EventData eventData, String name, Map map) {
        // A null event or name fails here with NullPointerException before anything reaches the
        // channel. The incoming map is not checked and is replaced by EmptyMap.INSTANCE.
        eventData.getClass();
        name.getClass();
        EmptyMap emptyMap = EmptyMap.INSTANCE;
        this.channel.onEvent(eventData, name, emptyMap);
    }

    @Override
    public final void onAction(ActionData actionData, Map map) {
        actionData.getClass();
        EmptyMap emptyMap = EmptyMap.INSTANCE;
        this.channel.onAction(actionData, emptyMap);
    }

    @Override
    public final void onFlush() {
        EventChannel2 eventChannel = this.channel;
        eventChannel.onFlush();
    }
}
