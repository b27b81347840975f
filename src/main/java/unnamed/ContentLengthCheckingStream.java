/*
 * Input stream wrapper that counts every byte read or skipped. When the wrapped stream reports end
 * of stream, it compares that count with the connection's Content-Length header. Both read methods
 * call verifyContentLength only on a -1 result.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class ContentLengthCheckingStream extends FilterInputStream {

    public final kv0 connection;
    /**
     * Running total of consumed bytes, starting at 0.
     */
    public long bytesRead;

    public ContentLengthCheckingStream(kv0 connection, InputStream inputStream) {
        super(inputStream);
        this.bytesRead = 0;
        this.connection = connection;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int bytesRead2 = this.in.read(buffer, offset, length);
        if (bytesRead2 == -1) {
            verifyContentLength();
            return bytesRead2;
        }
        this.bytesRead += bytesRead2;
        return bytesRead2;
    }

    @Override
    public final int read() throws IOException {
        int data = this.in.read();
        if (data == -1) {
            verifyContentLength();
            return data;
        }
        this.bytesRead++;
        return data;
    }

    @Override
    public final long skip(long n) throws IOException {
        long skipped = this.in.skip(n);
        // Skipped bytes count as consumed body bytes, so the final comparison still holds.
        this.bytesRead += skipped;
        return skipped;
    }

    public final void verifyContentLength() throws IOException {
        String contentLengthHeader = ((HttpURLConnection) this.connection.e).getHeaderField("Content-Length");
        // A missing header becomes -1, which turns the check off. A non-numeric header makes
        // parseLong throw NumberFormatException.
        long contentLength = contentLengthHeader == null ? -1L : Long.parseLong(contentLengthHeader);
        // Reports only a short body after at least one byte. For example, 40 bytes against a
        // Content-Length of 100 reaches vv2.l, while 0 or 100 bytes do not.
        if (contentLength != -1L && this.bytesRead != 0 && this.bytesRead < contentLength) {
            vv2.l("Connection closed prematurely: bytesRead = ", this.bytesRead, ", Content-Length = ", contentLength);
        }
    }
}
