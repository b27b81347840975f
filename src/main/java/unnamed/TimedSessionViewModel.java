package unnamed;

public final class TimedSessionViewModel extends EventData {
    public final EventLogger store;
    public final MainMenuViewModel timeSource;
    public final Clock2 clock;
    public final long timeoutMillis;

    public int retryCount;
    public long lastAttemptTime;

    public TimedSessionViewModel(
            EventLogger store,
            MainMenuViewModel timeSource,
            Clock2 clock
    ) {
        // Each getClass call throws NullPointerException early on a null argument.
        store.getClass();
        timeSource.getClass();
        clock.getClass();
        this.store = store;
        this.timeSource = timeSource;
        this.clock = clock;
        // The timeout is fixed at 2000 ms for every instance.
        this.timeoutMillis = 2000L;
    }
}
