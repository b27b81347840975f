/*
 * Builds a text-scaling config from the device's density and font scale, and interleaves two
 * strings character by character.
 */
package unnamed;

import android.content.Context;

public abstract class TextScaleUtils {
    public static final DensityConfig createTextScaleSpec(Context context) {
        float fontScale = context.getResources().getConfiguration().fontScale;
        FontScaleConverter converter = FontScaleConverters.forScale(fontScale);
        // When no converter is registered for this scale, a linear converter for the same scale is
        // used.
        return new DensityConfig(context.getResources().getDisplayMetrics().density, fontScale, converter == null ? new LinearFontScaleConverter(fontScale) : converter);
    }

    public static String interleave(String first, String second) {
        // first must be as long as second or exactly one longer. Example: "ace" and "bd" give
        // "abcde".
        if (first.length() - second.length() >= 0 && first.length() - second.length() <= 1) {
            StringBuilder sb = new StringBuilder(first.length() + second.length());
            for (int index = 0; index < first.length(); index++) {
                sb.append(first.charAt(index));
                if (second.length() > index) {
                    sb.append(second.charAt(index));
                }
            }
            return sb.toString();
        }
        Checks.fail("Invalid input received");
        return null;
    }
}
