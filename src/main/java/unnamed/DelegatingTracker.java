package unnamed;

import java.util.Map;

public final class DelegatingTracker extends BaseViewModel2 implements EventSink3 {
    public final EventChannel2 delegate = new EventChannel2();

    @Override
    public final void flush() {
        this.delegate.a();
    }

    /**
     * Both log methods drop params and pass ep2.a to the delegate instead.
     */
    @Override
    public final void log(EventData event, String value, Map params) {
        if (event == null) throw null;
        if (value == null) throw null;
        this.delegate.b(event, value, ep2.a);
    }

    @Override
    public final void logEvent(ActionData action, Map params) {
        if (action == null) throw null;
        this.delegate.e(action, ep2.a);
    }
}
