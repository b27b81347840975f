/*
 * Turns key/value pairs into a ManifestConfig of analytics parameters, cleaning each key with
 * sanitizeKey. A pair with an empty key or an unsupported value type is reported and left out. The
 * remaining pairs are stored according to their value type.
 */
package app.analytics2;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import io.Analytics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.Locale;
import java.util.Objects;

public abstract class BundleBuilder {
    /**
     * Matches any character other than a-z, 0-9, '_' and '^'. Only the first '^' in the class
     * negates it; the later ones are literal.
     */
    public static final Regex INVALID_KEY_PATTERN = new Regex("[^a-z^0-9^_]");

    /**
     * Lower-cases the key, replaces every disallowed character with "_" and truncates it to 40 characters.
     */
    public static final String sanitizeKey(String str) {
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "US");
        String lowerCase = str.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        // Each disallowed character becomes one '_'; for example, "Screen Name!" becomes
        // "screen_name_".
        String replaced = INVALID_KEY_PATTERN.replace(lowerCase, "_");
        // Truncation comes after replacement, so a 50-character key keeps its first 40 sanitized
        // characters.
        return StringsKt.take(replaced, 40);
    }

    public static final ManifestConfig buildBundle(Pair... keyValuePairArr) {
        Intrinsics.checkNotNullParameter(keyValuePairArr, "pairs");
        ManifestConfig manifestConfig = new ManifestConfig();
        for (Pair keyValuePair : keyValuePairArr) {
            String str = (String) keyValuePair.getFirst();
            if (str.length() == 0) {
                Objects.toString(keyValuePair.getSecond());
                Analytics.reportError();
            } else {
                Object obj = keyValuePair.getSecond();
                // Integer and Float values match none of these branches, so they are reported and
                // dropped. Two keys that sanitize alike, such as Screen Name and screen_name,
                // share one slot, and the later pair wins.
                if (obj instanceof String) {
                    manifestConfig.putString(str, (String) obj);
                } else if (obj instanceof Double) {
                    double dDoubleValue = ((Number) obj).doubleValue();
                    String strSanitizeKey = sanitizeKey(str);
                    manifestConfig.metadata.putDouble(strSanitizeKey, dDoubleValue);
                } else if (obj instanceof Long) {
                    manifestConfig.putLong(((Number) obj).longValue(), str);
                } else {
                    obj.getClass();
                    obj.toString();
                    Analytics.reportError();
                }
            }
        }
        return manifestConfig;
    }
}
