/*
 * An IOException subtype that carries only a message, with no cause.
 */
package unnamed;

import java.io.IOException;

@SuppressWarnings("serial")
public final class ResourceIOException extends IOException {

    public ResourceIOException(String message) {
        super(message);
    }
}
