package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Request content of length zero with a null type. Writing only flushes the given stream, and
 * retries are reported as supported.
 */
public final class EmptyRequestBody implements RequestContent {
    @Override
    public final void writeTo(OutputStream stream) throws IOException {
        stream.flush();
    }

    @Override
    public final boolean retrySupported() {
        return true;
    }

    @Override
    public final long getLength() {
        return 0L;
    }

    @Override
    public final String getType() {
        return null;
    }
}
