/*
 * Collects sanitized analytics parameters in a Bundle and hands out copies of it.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.os.Bundle;

import io.Analytics;

/**
 * A bundle of sanitized analytics parameters.
 */
public final class ManifestConfig {
    public final Bundle metadata;

    public ManifestConfig() {
        this.metadata = new Bundle();
    }

    public void putString(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        String sanitizeKey = BundleBuilder.sanitizeKey(key);
        // Values are cut to their first 100 characters and keys go through sanitizeKey, so a
        // 150-character value keeps 100.
        String truncate = StringsKt.take(value, 100);
        this.metadata.putString(sanitizeKey, truncate);
    }

    /**
     * Takes the value first and the key second, the reverse of putString.
     */
    public void putLong(long value, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        String sanitizeKey = BundleBuilder.sanitizeKey(key);
        this.metadata.putLong(sanitizeKey, value);
    }

    public Bundle snapshot() {
        Bundle bundle = this.metadata;
        // More than 25 entries is reported, but the copy is still returned with all of them; for
        // example, 26 entries all come back.
        if (bundle.size() > 25) {
            Analytics.reportError();
        }
        return new Bundle(bundle);
    }
}
