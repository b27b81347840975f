/*
 * Singleton named event reporting "requested_char_on_service" through getName. It holds no state,
 * so equality is by type alone and the hash is a fixed constant.
 */
package unnamed;

public final class RequestedCharOnService extends NamedEvent implements AnalyticsEvent, LoggableEvent, TrackableEvent {
    public static final RequestedCharOnService INSTANCE = new RequestedCharOnService();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof RequestedCharOnService) && true;
    }

    @Override // unnamed.NamedEvent
    public final String getName() {
        return "requested_char_on_service";
    }

    @Override
    public int hashCode() {
        return 1570373672;
    }

    @Override
    public String toString() {
        // This label is separate from the event name returned by getName.
        return "RequestedCharOnService";
    }
}
