/*
 * Concrete EventAdapter that only passes its TelemetryEvent to the base constructor.
 */
package unnamed;

public final class DefaultEventAdapter extends EventAdapter {
    public DefaultEventAdapter(TelemetryEvent telemetryEvent) {
        super(telemetryEvent);
    }
}
