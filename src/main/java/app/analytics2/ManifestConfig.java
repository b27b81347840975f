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

    public void putString(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(str2, "value");
        String sanitizeKey = BundleBuilder.sanitizeKey(str);
        // Values are cut to 100 characters, and keys to 40 by sanitizeKey.
        String truncate = StringsKt.take(str2, 100);
        this.metadata.putString(sanitizeKey, truncate);
    }

    public void putLong(long j, String str) {
        Intrinsics.checkNotNullParameter(str, "key");
        String sanitizeKey = BundleBuilder.sanitizeKey(str);
        this.metadata.putLong(sanitizeKey, j);
    }

    public Bundle snapshot() {
        Bundle bundle = this.metadata;
        // More than 25 entries is reported, but the copy still holds every entry.
        if (bundle.size() > 25) {
            Analytics.reportError();
        }
        // Callers get a new Bundle, so later puts do not change it.
        return new Bundle(bundle);
    }
}
