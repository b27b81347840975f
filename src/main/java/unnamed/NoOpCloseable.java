/*
 * A shared singleton Closeable whose close has no effect and can be called any number of times.
 */
package unnamed;

import java.io.Closeable;

public final class NoOpCloseable implements Closeable {
    public static final NoOpCloseable INSTANCE = new NoOpCloseable();

    @Override public void close() {
        // No-op
    }
}
