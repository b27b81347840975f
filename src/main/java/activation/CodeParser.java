/*
 * Holds two strings produced by one of two parsing modes. Mode 1 checks a log tag of at most 23
 * characters and keeps it in secret with prefix null, while any other mode extracts a prefix and a
 * Base64-decoded secret from text shaped like prefix-secret. In that second mode both fields are
 * null when the input does not match or does not decode.
 */
package activation;

import android.util.Base64;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CodeParser {
    public final String secret;
    public final String prefix;

    public CodeParser(String secret, String prefix) {
        this.secret = secret;
        this.prefix = prefix;
    }

    /**
     * Removes at most one leading < and one trailing >, so "<K1>" becomes "K1" and "<<a>>" becomes
     * "<a>".
     */
    public static String stripAngleBrackets(String input) {
        String result = input;
        if (result.startsWith("<")) {
            result = result.substring(1);
        }
        if (result.endsWith(">")) {
            result = kotlin.text.StringsKt.dropLast(result, 1);
        }
        return result;
    }

    public CodeParser(String inputString, int mode) {
        if (mode != 1) {
            String decodedSecret = null;
            String parsedPrefix = null;
            // Parses a "prefix-secret" string; the secret part is Base64
            Pattern pattern = Pattern.compile("<?[\\w]+>?-<?[\\w]{10,}>?");
            Matcher matcher = pattern.matcher(inputString);
            if (matcher.find()) {
                // The text is cut at the match start but kept to the end of the input, so any
                // trailing text stays in the split.
                String substring = matcher.start() != 0
                        ? inputString.substring(matcher.start())
                        : inputString;
                String[] splitArr = substring.split("-");
                // Exactly two hyphen-separated parts are required; a hyphen in trailing text gives
                // three or more parts and leaves both fields null.
                if (splitArr.length == 2) {
                    String prefixCandidate = stripAngleBrackets(splitArr[0]);
                    String base64Secret = stripAngleBrackets(splitArr[1]);
                    try {
                        byte[] decoded = Base64.decode(base64Secret.getBytes(), Base64.NO_WRAP);
                        // Decoded bytes become a String in the platform default charset.
                        decodedSecret = new String(decoded);
                        parsedPrefix = prefixCandidate;
                    } catch (IllegalArgumentException ignored) {
                        decodedSecret = null;
                        parsedPrefix = null;
                    }
                }
            }
            this.secret = decodedSecret;
            this.prefix = parsedPrefix;
            return;
        }
        // Validates a log tag and keeps it unchanged
        Objects.requireNonNull(inputString, "log tag cannot be null");
        int maxLength = 23;
        if (inputString.length() <= maxLength) {
            this.secret = inputString;
            this.prefix = null;
        } else {
            throw new IllegalArgumentException(
                    String.format("tag \"%s\" is longer than the %d character maximum", inputString, maxLength));
        }
    }
}
