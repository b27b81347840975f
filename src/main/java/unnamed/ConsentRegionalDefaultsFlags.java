/*
 * Declares two boolean flags, client and service, for the measurement consent regional-defaults
 * setting. Both default to false and are built once from a factory bound to the measurement
 * package's flag URI.
 */
package unnamed;

import android.net.Uri;

public final class ConsentRegionalDefaultsFlags {
    public static final Flag client;
    public static final Flag service;

    static {
        Uri uri = FlagUris.forPackage("com.google.android.gms.measurement");
        FlagFactory flagFactory = new FlagFactory(uri, "", "", true, true);
        client = flagFactory.createFlag("measurement.consent_regional_defaults.client", false);
        service = flagFactory.createFlag("measurement.consent_regional_defaults.service", false);
    }
}
