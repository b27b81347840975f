package app.ui.account;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.platform.d2_2;
import androidx.lifecycle.ViewModel;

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
        Intrinsics.checkNotNullParameter(externalActivityLauncher, "externalActivityLauncher");
        Intrinsics.checkNotNullParameter(accountsRepository, "accountsRepository");
        this.externalLauncher = externalActivityLauncher;
        this.accountsRepository = accountsRepository;
        this.analytics = new ScreenTrackerImpl();
    }

    @Override
    public void trackScreen(AnalyticsLabel screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.analytics.trackScreen(screenName);
    }

    @Override
    public void clearScreens() {
        this.analytics.clearScreens();
    }

    @Override
    public final void trackButtonClick(ViewModel viewModel, String buttonName, Map extraProperties) {
        Intrinsics.checkNotNullParameter(viewModel, "<this>");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(extraProperties, "extraProperties");
        this.analytics.trackButtonClick(viewModel, buttonName, extraProperties);
    }

    /**
     * Logs the "scan" click first and then posts the scan event with originalPkey unchanged, so
     * the tracked click always comes before the event.
     */
    public final void startScan(String originalPkey) {
        Intrinsics.checkNotNullParameter(originalPkey, "originalPkey");
        trackButtonClick(this, "scan", w_2.a);
        this.eventChannel.post(new d2_2(originalPkey, 6));
    }
}
