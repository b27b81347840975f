/*
 * Registers measurement flags against the content URI of the measurement package. Three boolean
 * consent-state flags are created with true, and one long flag is stored in
 * STORAGE_CONSENT_SUPPORT_VERSION. The boolean flag objects are not kept.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementFlags {
    public static final LongFlag STORAGE_CONSENT_SUPPORT_VERSION;

    static {
        Uri uri = FlagUris.contentUri("com.google.android.gms.measurement");
        FlagFactory factory = new FlagFactory(uri, "", "", true, true);
        factory.createBoolean("measurement.client.consent_state_v1", true);
        factory.createBoolean("measurement.client.3p_consent_state_v1", true);
        factory.createBoolean("measurement.service.consent_state_v1_W36", true);
        STORAGE_CONSENT_SUPPORT_VERSION = factory.createLong(203600L, "measurement.service.storage_consent_support_version");
    }
}
