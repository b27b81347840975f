package app.core;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Checks Google Play services through GoogleApiAvailability for the given context.
 */
public final class GooglePlayServicesAvailabilityImpl implements GooglePlayServicesAvailability {
    public final Context context;
    public final GoogleApiAvailability googleApiAvailability;

    public GooglePlayServicesAvailabilityImpl(Context context) {
        this.context = context;
        this.googleApiAvailability = GoogleApiAvailability.getInstance();
    }
}
