/*
 * Holds whether the app is in the foreground; DEFAULT has every flag false, and only the first
 * constructor flag is stored.
 */
package app.events2;

public final class ForegroundState {
    public static final ForegroundState DEFAULT = new ForegroundState(false, false, false, false);
    public final boolean foreground;

    public ForegroundState(boolean foreground, boolean secondFlag, boolean thirdFlag, boolean fourthFlag) {
        this.foreground = foreground;
    }
}
