/*
 * Bridges a location callback to a waiting continuation: a non-null Location resumes it with
 * latitude and longitude as Coordinates, and a null Location resumes it with null, one resume per
 * accept call.
 */
package unnamed;

import android.location.Location;

import java.util.function.Consumer;

public final class LocationConsumer implements Consumer {
    public final GattContinuation continuation;

    public LocationConsumer(GattContinuation gattContinuation) {
        this.continuation = gattContinuation;
    }

    @Override
    public final void accept(Object obj) {
        Location location = (Location) obj;
        GattContinuation gattContinuation = this.continuation;
        if (location != null) {
            gattContinuation.resumeWith(new Coordinates(location.getLatitude(), location.getLongitude()));
        } else {
            gattContinuation.resumeWith(null);
        }
    }
}
