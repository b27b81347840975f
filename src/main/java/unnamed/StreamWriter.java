/*
 * Writes a message body of the given total size into a sink, and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface StreamWriter {
    void write(DataSink bufferedSink, int totalMessageSize) throws IOException;
}
