package unnamed;

import analytics.events.ItemSelectedEvent;

import androidx.lifecycle.ViewModel;

import app.analytics2.UserPropertyLogger;

import clock.Clock;

import java.util.Objects;

/**
 * Counts taps on the drawer's version footer: ten taps, each within timeoutMillis of the last,
 * reveal the "Overrides" entry of the main menu.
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

    public final void onFooterClick() {
        MainMenuViewModel mainMenuViewModel = this.timeSource;
        Object value = mainMenuViewModel.featureConfigEnabled.getValue();
        Boolean bool = Boolean.TRUE;
        // Once overrides are enabled, further calls neither count nor navigate.
        if (!Objects.equals(value, bool)) {
            long currentTimeMillis = this.clock.currentTimeMillis();
            // A gap longer than timeoutMillis since the last attempt restarts the count,
            // so this attempt becomes 1.
            if (currentTimeMillis - this.lastAttemptTime > this.timeoutMillis) {
                this.retryCount = 0;
            }
            int attempts = this.retryCount + 1;
            this.retryCount = attempts;
            this.lastAttemptTime = currentTimeMillis;
            // ten attempts within the timeout enable the feature menu
            if (attempts == 10) {
                mainMenuViewModel.featureConfigEnabled.setValue(bool);
                mainMenuViewModel.refreshMenuItems();
                this.store.logEvent(new ItemSelectedEvent("feature_menu", null));
            }
        }
    }
}
