package app.accountlist2;

/**
 * Change payload for a card whose own live data already carries the change, so the adapter skips
 * the rebind.
 */
public final class RefreshPayload {
    public static final RefreshPayload INSTANCE = new RefreshPayload();

    private RefreshPayload() {
    }
}
