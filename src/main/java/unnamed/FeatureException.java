/*
 * Unsupported-operation exception carrying a Play services Feature; its message is "Missing "
 * followed by String.valueOf of the feature, so a null feature reads "Missing null".
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class FeatureException extends UnsupportedOperationException {
    public final Feature feature;

    public FeatureException(Feature feature) {
        this.feature = feature;
    }

    @Override
    public final String getMessage() {
        String string = "Missing ";
        String string2 = String.valueOf(this.feature);
        return string.concat(string2);
    }
}
