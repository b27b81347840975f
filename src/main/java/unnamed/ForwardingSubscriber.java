/*
 * Event sink that null-checks the required arguments and then forwards flush and both log calls
 * unchanged to its own EventChannel2.
 */
package unnamed;

import java.util.Map;

public final class ForwardingSubscriber extends BaseViewModel2 implements EventSink3 {
    public final AccountActionFactory handler;
    /**
     * Created per instance, so each subscriber has a separate channel.
     */
    public final EventChannel2 delegate = new EventChannel2();

    public ForwardingSubscriber(AccountActionFactory h) {
        super();
        // A null factory throws NullPointerException before it is stored.
        h.getClass();
        this.handler = h;
    }

    @Override
    public final void flush() {
        this.delegate.flush();
    }

    @Override
    public final void log(EventData event, String formatString, Map fieldMappingOverrides) {
        event.getClass();
        formatString.getClass();
        // fieldMappingOverrides is not checked and is passed on as given, including null.
        this.delegate.log(event, formatString, fieldMappingOverrides);
    }

    @Override
    public final void log(ActionData action, Map fieldMappingOverrides) {
        action.getClass();
        this.delegate.log(action, fieldMappingOverrides);
    }
}
