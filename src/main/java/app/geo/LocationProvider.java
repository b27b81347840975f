/*
 * Finds the device's most recent cached location fix. It returns null when the feature is off,
 * when neither location permission is granted, when the location service is missing, or when no
 * provider yields a fix. getLastKnownLocation asks each enabled provider for its last known
 * location, collects the non-null results and keeps the one with the newest timestamp. getHelper
 * builds a LocationHelper on first use and reuses it after that. createGeocoder makes a Geocoder
 * on the same context.
 */
package app.geo;


import kotlin.jvm.internal.Intrinsics;

import ah.g_2;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.receiver.f_2;

public final class LocationProvider {
    public final boolean enabled;
    public final boolean fallbackEnabled;
    public final Context context;
    /**
     * Null until getHelper first runs; set once and then reused.
     */
    public LocationHelper helper;

    public LocationProvider(Context context, boolean enabled, boolean fallbackEnabled) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.enabled = enabled;
        this.fallbackEnabled = fallbackEnabled;
    }

    public final LocationHelper getHelper() {
        if (helper == null) {
            helper = new LocationHelper(this);
        }
        return helper;
    }

    public final Location getLastKnownLocation() {
        if (!enabled) {
            return null;
        }
        // Needs at least one of the location permissions (0 means granted).
        if (f_2.a(context, "android.permission.ACCESS_COARSE_LOCATION") != 0 &&
                f_2.a(context, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            return null;
        }
        Object service = context.getSystemService(Context.LOCATION_SERVICE);
        // A null service, or one that is not a LocationManager, yields null here instead of a cast
        // failure.
        LocationManager lm = service instanceof LocationManager ? (LocationManager) service : null;
        if (lm == null) {
            return null;
        }
        List matchingProviders = null;
        try {
            // true limits the list to providers that are currently enabled; any exception leaves
            // the list null, and the method returns null.
            matchingProviders = lm.getProviders(true);
        } catch (Exception ignored) {
        }
        if (matchingProviders == null) {
            return null;
        }
        List bestLocations = new ArrayList();
        for (Object provider : matchingProviders) {
            Location l = null;
            try {
                g_2.C(provider);
                l = lm.getLastKnownLocation((String) provider);
            } catch (SecurityException ex) {
                AmplitudeLogger.INSTANCE.warn("Failed to get most recent location");
            } catch (Exception ex2) {
                AmplitudeLogger.INSTANCE.warn("Failed to get most recent location");
            }
            if (l != null) {
                bestLocations.add(l);
            }
        }
        Location bestLocation = null;
        // Starting at -1 lets the first fix win even when its time is 0. Only a strictly newer
        // time replaces the current pick, so ties keep the earlier provider; for example, times
        // 100, 250, 250 pick the second fix.
        long mostRecentTime = -1L;
        for (Object location : bestLocations) {
            Location loc = (Location) location;

            if (loc.getTime() > mostRecentTime) {
                mostRecentTime = loc.getTime();
                bestLocation = loc;
            }
        }
        return bestLocation;
    }

    public static final Geocoder createGeocoder(LocationProvider provider) {
        // The locale is fixed to English whatever the device locale is.
        return new Geocoder(provider.context, Locale.ENGLISH);
    }

}
