/*
 * Supplies a fixed array of Google Play services Feature objects, given at construction, on
 * request.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class FeatureArrayProvider implements FeatureSupplier {
    public final int kind;
    public final Feature[] features;

    public FeatureArrayProvider(Feature[] array, int i) {
        this.kind = i;
        this.features = array;
    }

    @Override
    public final Feature[] getFeatures() {
        int i = this.kind;
        Feature[] features = this.features;
        // Both branches return the stored array as is, so kind does not change the result.
        switch (i) {
            case 0: {
                Feature[] defaults = FeatureSets.DEFAULT_FEATURES;
                return features;
            }
            default: {
                Feature[] defaults = FeatureSets.DEFAULT_FEATURES;
                return features;
            }
        }
    }
}
