package app.ui.account;

import androidx.compose.ui.platform.d2_2;
import androidx.lifecycle.j1_2;

import app.account.store.AccountsRepository;
import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.core.AppNavigator;
import app.labels.AnalyticsLabel;

import com.welsarix.duomobile.ui.base.BaseViewModel;

import java.util.Map;

import qj.w_2;

/**
 * Shared by the Duo and third-party reconnect click listeners. Every analytics call is forwarded
 * to the ScreenTrackerImpl that each instance creates for itself.
 */
public final class ReconnectAdminAccountViewModel extends BaseViewModel implements ScreenTracker {
    public final AppNavigator externalLauncher;
    public final AccountsRepository accountsRepository;
    public final ScreenTrackerImpl analytics;

    public ReconnectAdminAccountViewModel(AppNavigator externalActivityLauncher, AccountsRepository accountsRepository) {
        ah.g_2.G(externalActivityLauncher, "externalActivityLauncher");
        ah.g_2.G(accountsRepository, "accountsRepository");
        this.externalLauncher = externalActivityLauncher;
        this.accountsRepository = accountsRepository;
        this.analytics = new ScreenTrackerImpl();
    }

    @Override
    public void trackScreen(AnalyticsLabel screenName) {
        ah.g_2.G(screenName, "screenName");
        this.analytics.trackScreen(screenName);
    }

    @Override
    public void clearScreens() {
        this.analytics.clearScreens();
    }

    @Override
    public final void trackButtonClick(j1_2 viewModel, String buttonName, Map extraProperties) {
        ah.g_2.G(viewModel, "<this>");
        ah.g_2.G(buttonName, "buttonName");
        ah.g_2.G(extraProperties, "extraProperties");
        this.analytics.trackButtonClick(viewModel, buttonName, extraProperties);
    }

    /**
     * Logs the "scan" click first and then posts the scan event with originalPkey unchanged, so
     * the tracked click always comes before the event.
     */
    public final void startScan(String originalPkey) {
        ah.g_2.G(originalPkey, "originalPkey");
        trackButtonClick(this, "scan", w_2.a);
        this.eventChannel.post(new d2_2(originalPkey, 6));
    }
}
