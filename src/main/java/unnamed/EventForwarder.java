/*
 * Relays analytics events to a channel in one of two modes chosen by switching_field. Mode 0
 * forwards only events whose name is in the owner's name set, translating the name through
 * NameLookup and sending it under code 2. Every other mode forwards events that have an origin and
 * are not reserved, with timestamp and parameters, under code 3.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashSet;

public final class EventForwarder implements AnalyticsEventListener {
    public final int switching_field;
    public final Object target;

    public EventForwarder(Object target, int switching_field) {
        this.switching_field = switching_field;
        this.target = target;
    }

    @Override
    public final void onEvent(long j, Bundle bundle, String origin, String event) {
        switch (this.switching_field) {
            case 0: {
                ContinuationOwner owner = (ContinuationOwner) this.target;
                if (((HashSet) owner.names).contains(event)) {
                    Bundle bundle2 = new Bundle();
                    // When translation returns null the raw event name is sent, so unmapped names
                    // still reach the channel.
                    String mapped = NameLookup.translate(EventNames.sourceNames, event, EventNames.targetNames);
                    bundle2.putString("events", mapped != null ? mapped : event);
                    ((ChannelNode) owner.channel).send(2, bundle2);
                }
                break;
            }
            default: {
                // A null origin or a reserved name drops the event silently; the bundle is only
                // built after both checks pass.
                if (origin == null || ReservedEvents.reserved.contains(event)) break;
                Bundle bundle3 = new Bundle();
                bundle3.putString("name", event);
                bundle3.putLong("timestampInMillis", j);
                bundle3.putBundle("params", bundle);
                ((ChannelNode) ((AppMeasurementEventListenerProxy) this.target).channel).send(3, bundle3);
            }
        }
    }
}
