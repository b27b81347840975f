/*
 * Request body for text whose bytes are encoded once, at construction. It uses the charset named
 * by the media type, or UTF-8 when the type names none. Length, content type and bytes all come
 * from the stored fields, and getContentEncoding returns null.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

public final class TextContent2 extends ByteArrayBody {
    public final String text;
    public final MimeType mediaType;
    public final byte[] bodyBytes;

    public TextContent2(String text, MimeType mediaType) {
        text.getClass();
        super();
        this.text = text;
        this.mediaType = mediaType;
        // UTF-8 is encoded with String.getBytes directly; any other charset goes through a freshly
        // created encoder.
        Charset charset = ContentTypes.charsetOf(mediaType);
        if (charset == null) {
            charset = TextCharsets.UTF_8;
        }
        Charset utf8 = TextCharsets.UTF_8;
        byte[] bytes;
        if (Objects2.areEqual(charset, utf8)) {
            bytes = text.getBytes(utf8);
            bytes.getClass();
        } else {
            CharsetEncoder encoder = charset.newEncoder();
            encoder.getClass();
            bytes = CharsetEncoding.encode(encoder, text, text.length());
        }
        bodyBytes = bytes;
    }

    @Override
    public final Long getContentLength() {
        // Counts encoded bytes, not characters: "é" is one character but two bytes in UTF-8, so
        // its length is 2.
        return Long.valueOf(bodyBytes.length);
    }

    @Override
    public final MimeType getContentType() {
        return mediaType;
    }

    @Override
    public final ContentEncoding getContentEncoding() {
        return null;
    }

    @Override
    public final byte[] getBytes() {
        return bodyBytes;
    }

    @Override
    public final String toString() {
        // The text part of the label is passed through StringsUtil.take(30, text), which keeps the
        // label short for long bodies.
        return "TextContent[" + mediaType + "] \"" + StringsUtil.take(30, text) + "\"";
    }
}
