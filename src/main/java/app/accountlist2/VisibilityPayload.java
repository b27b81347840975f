package app.accountlist2;

/**
 * Change payload for a card that was expanded: the adapter collapses the other tap-to-reveal
 * cards and does not rebind the card itself.
 */
public final class VisibilityPayload {
    public static final VisibilityPayload INSTANCE = new VisibilityPayload();

    private VisibilityPayload() {
    }
}
