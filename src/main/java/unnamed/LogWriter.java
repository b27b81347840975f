/*
 * A Writer that turns written text into debug log lines under the tag "FragmentManager", one line
 * per newline.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer {

    public final StringBuilder buffer = new StringBuilder(128);
    public final String tag;

    public LogWriter() {
        this.tag = "FragmentManager";
    }

    public final void flushBuffer() {
        StringBuilder sb = this.buffer;
        // An empty buffer is skipped, so consecutive newlines, or a flush right after a newline,
        // log nothing.
        if (sb.length() > 0) {
            Log.d(this.tag, sb.toString());
            sb.delete(0, this.buffer.length());
        }
    }

    @Override
    public final void close() {
        flushBuffer();
    }

    @Override
    public final void flush() {
        flushBuffer();
    }

    @Override
    public final void write(char[] chars, int offset, int count) {
        for (int index = 0; index < count; index++) {
            char c = chars[offset + index];
            // The newline itself is never stored: writing "ab\ncd" logs "ab" and keeps "cd" until
            // the next newline, flush or close.
            if (c == '\n') {
                flushBuffer();
            } else {
                this.buffer.append(c);
            }
        }
    }
}
