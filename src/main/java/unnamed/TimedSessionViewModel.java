package unnamed;

import androidx.lifecycle.ViewModel;

import app.analytics2.UserPropertyLogger;

import clock.Clock;

/**
 * The tap state of the drawer's version footer in the form that R8 merged into a bag (case 10 of
 * DispatchingContinuation, F1); the drawer counts the taps with app/main/FeatureMenuTapListener.
 */
public final class TimedSessionViewModel extends ViewModel {
    public final UserPropertyLogger store;
    public final MainMenuViewModel timeSource;
    public final Clock clock;
    public final long timeoutMillis;

    public int retryCount;
    public long lastAttemptTime;

    public TimedSessionViewModel(
            UserPropertyLogger store,
            MainMenuViewModel timeSource,
            Clock clock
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
