/*
 * Unchecked exception carrying the absent Feature; getMessage prints "Missing " followed by
 * String.valueOf(feature), so a null feature gives "Missing null".
 */
package api;

import com.google.android.gms.common.Feature;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final Feature feature;

    public MissingFeatureException(Feature feature) {
        this.feature = feature;
    }

    public final String getMessage() {
        String valueOf = String.valueOf(this.feature);
        // The extra 8 is the length of "Missing ", so the builder never grows.
        StringBuilder sb = new StringBuilder(valueOf.length() + 8);
        sb.append("Missing ");
        sb.append(valueOf);
        return sb.toString();
    }
}
