/*
 * Declares feature flags under the measurement package's flag URI, each defaulting to true and
 * created once when the class loads.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementFlags2 {
   public static final FeatureFlag STORE_NULL_SAFELIST;
   public static final FeatureFlag STORE_SAFELIST;

   static {
      Uri uri = FlagUris.forPackage("com.google.android.gms.measurement");
      FlagFactory factory = new FlagFactory(uri, "", "", true, true);
      factory.createFlag("measurement.collection.event_safelist", true);
      // Both kept flags come from the same factory, so they share its URI and options.
      STORE_NULL_SAFELIST = factory.createFlag("measurement.service.store_null_safelist", true);
      STORE_SAFELIST = factory.createFlag("measurement.service.store_safelist", true);
   }
}
