package endpoint;

import app.keyrotation.push.LocalhostCallResult;

/**
 * No localhost call arrived before the listener timed out.
 */
public final class LocalhostCallNotReceived extends LocalhostCallResult {
    public static final LocalhostCallNotReceived instance = new LocalhostCallNotReceived();

    private LocalhostCallNotReceived() {
    }
}
