package unnamed;

/**
 * Whether an activity of the app is started; the notification channels and the push screens
 * depend on it.
 */
public final class AppState {
    public boolean isForeground;
}
