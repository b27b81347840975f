/*
 * Builds a log prefix and tag in three ways. The first constructor only stores a non-negative
 * minimum level. The response constructor reuses it with the status code, then builds the prefix
 * from the formatted headers plus any non-empty body. The tag-based constructor builds a "[a,b] "
 * prefix from the sub-tags, limits the tag to 23 characters and probes the lowest loggable level.
 * formatMessage prepends the prefix, and warn logs under the tag.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public final class TaggedLogger {
    public String tag;
    public String prefix;
    public final int minLevel;

    public TaggedLogger(int minLevel, String tag, RequestInfo session) {
        Checks.checkArgument(minLevel >= 0);
        this.minLevel = minLevel;
        // Fails with NullPointerException when session is null.
        session.getClass();
    }

    public TaggedLogger(HttpResponse2 response2) {
        this(response2.statusCode, response2.statusMessage, response2.request.requestInfo);
        StringBuilder builder;
        String responseBody;
        try {
            InputStream inputStream = response2.getContent();
            // A missing content stream counts as an empty body, which then clears tag to null.
            if (inputStream == null) {
                responseBody = "";
            } else {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                StreamUtils.copy(inputStream, baos, true);
                String charset = response2.getCharset().name();
                // The body bytes are decoded with the response's own charset.
                responseBody = baos.toString(charset);
            }
            tag = responseBody;
            if (responseBody.length() == 0) {
                tag = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        builder = HeaderFormatter.buildMessage(response2);
        // The body is appended after a separator only when a non-empty one was read.
        if (tag != null) {
            builder.append(Newline.SEPARATOR);
            builder.append(tag);
        }
        prefix = builder.toString();
    }

    public TaggedLogger(String tag, String ... subTags) {
        String prefix;
        int count = subTags.length;
        if (count == 0) {
            prefix = "";
        } else {
            StringBuilder prefixBuilder = new StringBuilder();
            prefixBuilder.append('[');

            for (int i = 0; i < count; i++) {
                String subTag = subTags[i];

                // The builder holds just "[" before the first sub-tag, so commas go only between
                // sub-tags: ("a", "b") gives "[a,b] ".
                if (prefixBuilder.length() > 1) prefixBuilder.append(",");
                prefixBuilder.append(subTag);
            }

            prefixBuilder.append("] ");
            prefix = prefixBuilder.toString();
        }

        this.prefix = prefix;

        this.tag = tag;
        // The check runs after both fields are assigned, and a null tag fails here with
        // NullPointerException.
        if (tag.length() > 23) {
            throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", tag, 23));
        }
        // lowest level that is loggable for this tag
        int level;
        // If no level from VERBOSE (2) to ASSERT (7) is loggable, the loop ends with ASSERT plus
        // one.
        for (level = Log.VERBOSE; level <= Log.ASSERT && !Log.isLoggable(this.tag, level); level++) {
        }
        this.minLevel = level;
    }

    public String formatMessage(String format, Object... args) {
        // The text goes through String.format only when arguments are given, so a plain message
        // containing '%' is not parsed.
        if (args.length > 0) format = String.format(Locale.US, format, args);
        return prefix.concat(format);
    }

    public void warn(String format, Object... args) {
        Log.w(tag, formatMessage(format, args));
    }
}
