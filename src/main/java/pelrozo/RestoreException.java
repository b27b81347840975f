package pelrozo;

import java.io.IOException;

/**
 * A backup write that Drive refused because the account's storage quota is used up.
 */
public final class RestoreException extends IOException {
    public RestoreException() {
        super("Drive storage quota exceeded");
    }
}
