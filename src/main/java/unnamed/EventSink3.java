/*
 * Analytics sink interface. Its two static helpers forward to logAction or logEvent with
 * EmptyProperties.INSTANCE as the property map, so callers without properties don't build one.
 */
package unnamed;

import java.util.Map;

public interface EventSink3 {
    Analytics Companion = Analytics.INSTANCE;

    static void logActionWithoutProperties(EventSink3 sink, ActionData action) {
        sink.logAction(action, EmptyProperties.INSTANCE);
    }

    static void logEventWithoutProperties(EventSink3 sink, EventData event, String eventName) {
        sink.logEvent(event, eventName, EmptyProperties.INSTANCE);
    }

    void flush();

    void logEvent(EventData event, String eventName, Map properties);

    void logAction(ActionData action, Map properties);
}
