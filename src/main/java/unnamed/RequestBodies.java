/*
 * Turns a string and an optional media type into a byte-array request body. It encodes with the
 * media type's declared charset when there is one and with Charsets.a otherwise. PRESET is a
 * separate shared constant of four floats.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

public abstract class RequestBodies {
    public static final FloatQuad PRESET = new FloatQuad(0.16F, 0.1F, 0.08F, 0.1F);

    public static ByteArrayRequestBody create(String str, MediaType mediaType) {
        str.getClass();
        Charset charset = Charsets.a;
        // A null media type skips all of this; the text is encoded with Charsets.a and the body
        // has no type.
        if (mediaType != null) {
            Pattern pattern = MediaType.e;
            Charset declaredCharset = mediaType.a(null);
            if (declaredCharset == null) {
                // No charset given: encode as UTF-8 and say so in the media type
                try {
                    String string = mediaType + "; charset=utf-8";
                    mediaType = MediaTypeParser.a(string);
                } catch (IllegalArgumentException unused) {
                    // If the extended form fails to parse, the body is sent with no media type at
                    // all rather than the original one.
                    mediaType = null;
                }
            } else {
                charset = declaredCharset;
            }
        }
        byte[] bytes = str.getBytes(charset);
        int length = bytes.length;
        // RangeChecks.c receives the array size, offset 0 and the byte count before the body takes
        // the bytes.
        RangeChecks.c(bytes.length, 0L, length);
        return new ByteArrayRequestBody(mediaType, length, bytes);
    }
}
