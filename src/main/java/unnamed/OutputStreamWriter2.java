package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes its content to a given output stream and may throw IOException.
 */
public interface OutputStreamWriter2 {
    void writeTo(OutputStream outputStream) throws IOException;
}
