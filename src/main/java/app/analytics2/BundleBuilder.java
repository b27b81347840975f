package app.analytics2;

import lang.KeyValuePair;
import logging.Analytics;
import ranges.Ranges;
import support.KotlinSupport;
import text.MatchResult;
import text.Regex;
import text.StringUtils;

import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;

public abstract class BundleBuilder {
    /**
     * Matches one character outside a-z, 0-9 and underscore; the later '^' characters sit inside
     * the negated class, so '^' is kept.
     */
    public static final Regex INVALID_KEY_PATTERN = new Regex("[^a-z^0-9^_]");

    /**
     * Lower-cases the key, replaces every disallowed character with "_" and truncates it to 40 characters.
     */
    public static final String sanitizeKey(String str) {
        Locale locale = Locale.US;
        KotlinSupport.checkNotNullExpressionValue(locale, "US");
        // Locale.US keeps lower-casing independent of the device locale, for example the Turkish
        // dotted I.
        String lowerCase = str.toLowerCase(locale);
        KotlinSupport.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        Regex regex = INVALID_KEY_PATTERN;
        regex.getClass();
        Matcher matcher = regex.nativePattern.matcher(lowerCase);
        KotlinSupport.checkNotNullExpressionValue(matcher, "nativePattern.matcher(input)");
        // With no match, the lower-cased key is returned unchanged apart from truncation.
        MatchResult matcherMatchResult = !matcher.find(0) ? null : new MatchResult(matcher, lowerCase);
        String replaced;
        if (matcherMatchResult != null) {
            int length = lowerCase.length();
            StringBuilder builder = new StringBuilder(length);
            int index = 0;
            do {
                Matcher match = matcherMatchResult.matcher;
                // Each match is one character and becomes one '_'; for example, "Screen Name!"
                // becomes "screen_name_".
                builder.append(lowerCase, index, Ranges.until(match.start(), match.end()).first);
                builder.append((CharSequence) "_");
                index = Ranges.until(match.start(), match.end()).last + 1;
                matcherMatchResult = matcherMatchResult.next();
            } while (index < length && matcherMatchResult != null);
            if (index < length) {
                builder.append(lowerCase, index, length);
            }
            replaced = builder.toString();
            KotlinSupport.checkNotNullExpressionValue(replaced, "sb.toString()");
        } else {
            replaced = lowerCase.toString();
        }
        // Truncation comes after replacement, so the 40-character limit counts the '_'
        // substitutes.
        return StringUtils.truncate(40, replaced);
    }

    /**
     * Only String, Double and Long values are stored; other types are reported and dropped.
     */
    public static final ManifestConfig buildBundle(KeyValuePair... keyValuePairArr) {
        KotlinSupport.checkNotNullParameter(keyValuePairArr, "pairs");
        ManifestConfig manifestConfig = new ManifestConfig();
        for (KeyValuePair keyValuePair : keyValuePairArr) {
            String str = (String) keyValuePair.key;
            // An empty key is reported and skipped; a null key would throw here.
            if (str.length() == 0) {
                Objects.toString(keyValuePair.value);
                Analytics.reportError();
            } else {
                Object obj = keyValuePair.value;
                if (obj instanceof String) {
                    manifestConfig.putString(str, (String) obj);
                } else if (obj instanceof Double) {
                    double dDoubleValue = ((Number) obj).doubleValue();
                    String strSanitizeKey = sanitizeKey(str);
                    manifestConfig.metadata.putDouble(strSanitizeKey, dDoubleValue);
                } else if (obj instanceof Long) {
                    // Integer and Float values do not reach this branch; they fall through to the
                    // reported case.
                    manifestConfig.putLong(((Number) obj).longValue(), str);
                } else {
                    // A null value throws here instead of being reported.
                    obj.getClass();
                    obj.toString();
                    Analytics.reportError();
                }
            }
        }
        return manifestConfig;
    }
}
