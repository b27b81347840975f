package app.timer;

/**
 * Told by a {@link Watchdog} that the time it was given ran out before it was stopped.
 */
public interface TimeoutListener {
    void onTimeout();
}
