/*
 * Reads an HTTP error response into a message and closes the connection it holds. readErrorBody
 * returns null for a 2xx status and otherwise the URL, the status and any error-stream text. close
 * disconnects or releases the connection depending on kind.
 */
package app.http2;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import connection.ConnectionHolder;
import logging.ErrorLog;

public final class HttpErrorReader implements Closeable {
    // 0: connection is an HttpURLConnection; otherwise a ConnectionHolder
    public final int kind;
    public final Object connection;

    public HttpErrorReader(int kind, Object connection) {
        this.kind = kind;
        this.connection = connection;
    }

    /** Returns null for a 2xx response, otherwise a message with the error body. */
    public final String readErrorBody() {
        try {
            // Integer division keeps the status class: 204 / 100 is 2 and returns null, while 404
            // / 100 is 4 and goes on to read the error.
            if (((HttpURLConnection) this.connection).getResponseCode() / 100 == 2) {
                return null;
            }
        } catch (IOException ignored) {
        }
        // Reached for any non-2xx status or when the first status read failed; a second failure
        // here lands in the IOException handler below.
        try {
            StringBuilder message = new StringBuilder().append("Unable to fetch ").append(((HttpURLConnection) this.connection).getURL()).append(". Failed with ").append(((HttpURLConnection) this.connection).getResponseCode()).append("\n");
            HttpURLConnection connection = (HttpURLConnection) this.connection;
            InputStream errorStream = connection.getErrorStream();
            // With no error stream the message has only the URL and status line.
            if (errorStream == null) {
                return message.toString();
            }
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(errorStream));
            StringBuilder sb = new StringBuilder();
            try {
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb.append(readLine);
                    // Each line gets its newline back, since readLine strips line terminators.
                    sb.append('\n');
                }
                return message.append(sb.toString()).toString();
            } finally {
                try {
                    // Closing in finally releases the reader on both the return path and a read
                    // failure; close errors are dropped so they cannot replace the result.
                    bufferedReader.close();
                } catch (Exception ignored) {
                }
            }
        } catch (IOException e) {
            ErrorLog.log("get error failed ", e);
            // On failure the exception's message is returned, which can be null.
            return e.getMessage();
        }
    }

    @Override
    public final void close() throws IOException {
        switch (this.kind) {
            case 0:
                ((HttpURLConnection) this.connection).disconnect();
                return;
            default:
                ((ConnectionHolder) this.connection).release();
                return;
        }
    }
}
