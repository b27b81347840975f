/*
 * Pairs a CacheKey with a Feature. Two instances are equal when both parts match through gw9.a,
 * the pair is hashed with Arrays.hashCode, and it is printed through the d4a helper.
 */
package unnamed;

import com.google.android.gms.common.Feature;

import java.util.Arrays;

public final class FeatureKey {
    public final CacheKey key;
    public final Feature feature;

    public FeatureKey(CacheKey key, Feature feature) {
        this.key = key;
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object other) {
        if (other != null && (other instanceof FeatureKey)) {
            FeatureKey featureKey = (FeatureKey) other;
            if (gw9.a(this.key, featureKey.key) && gw9.a(this.feature, featureKey.feature)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Unlike CacheKey, the hash is recomputed from both fields on every call.
        return Arrays.hashCode(new Object[]{this.key, this.feature});
    }

    @Override
    public final String toString() {
        d4a helper = new d4a(this);
        // Each f call records a value under a label, and the helper's toString produces the final
        // text.
        helper.f(this.key, "key");
        helper.f(this.feature, "feature");
        return helper.toString();
    }
}
