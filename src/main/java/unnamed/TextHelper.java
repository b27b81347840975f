package unnamed;

import android.text.TextPaint;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class TextHelper {
    /**
     * Fills "%s" placeholders in order. A null format becomes "null" and null args "null". Unused
     * placeholders stay as they are, and extra args go in brackets. "%s + %s" with 1, 2, 3 gives
     * "1 + 2 [3]".
     */
    public static String lenientFormat(String format, Object... args) {
        format = String.valueOf(format);

        // If there are somehow more placeholders than args, we want to preserve
        // the original placeholders in the output, so we count how many
        // placeholders are actually found
        int placeholdersFound = 0;

        for (int i = 0; i < args.length; i++) {
            String arg;
            if (args[i] == null) {
                arg = "null";
            } else {
                try {
                    arg = args[i].toString();
                } catch (Exception e) {
                    // We've failed to toString() arg. Create a synthesized String representing the Object.
                    String objectToString = args[i].getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(args[i]));

                    // Logging the error like this at least gives log readers a chance to know
                    // what's going on if they see the original toString-failure exception.
                    Logger.getLogger("com.google.common.base.Strings").log(
                            Level.WARNING, "Exception during lenientFormat for " + objectToString, e);

                    arg = "<" + objectToString + " threw " + e.getClass().getName() + ">";
                }
            }
            // Overwrites the caller's array entries with their strings.
            args[i] = arg;
        }

            int templateStart = 0;
            // Start substituting the arguments into the '%s' placeholders
            final StringBuilder builder =
                    new StringBuilder(format.length() + (args.length * 16));
            int placeholderStart;
            while (placeholdersFound < args.length
                    && (placeholderStart = format.indexOf("%s", templateStart)) != -1) {
                builder.append(format, templateStart, placeholderStart);
                builder.append(args[placeholdersFound++]);
                // Skips both characters of "%s".
                templateStart = placeholderStart + 2;
            }
            builder.append(format, templateStart, format.length());
            // if we run out of placeholders, append the extra args in square braces
            if (placeholdersFound < args.length) {
                builder.append(" [");
                builder.append(args[placeholdersFound++]);
                while (placeholdersFound < args.length) {
                    builder.append(", ");
                    builder.append(args[placeholdersFound++]);
                }
                builder.append(']');
            }

            return builder.toString();
    }

    /**
     * NaN leaves the paint unchanged. Otherwise alpha is clamped to 0 to 1 and scaled to 0 to 255:
     * 0.5 gives round(127.5) = 128.
     */
    public static final void setTextAlpha(TextPaint textPaint, float alpha) {
        if (!Float.isNaN(alpha)) {
            if (alpha < 0.0F) {
                alpha = 0.0F;
            } else if (alpha > 1.0F) {
                alpha = 1.0F;
            }

            textPaint.setAlpha(Math.round(255.0F * alpha));
        }
    }
}
