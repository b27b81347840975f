/*
 * View model used by the reconnect fragments' click listeners. It records button clicks through a
 * per-instance ScreenTrackerImpl and starts navigation by posting NavController functions to the
 * inherited eventChannel. startScan tracks a "scan" click, then posts a function that navigates to
 * the QR scan destination carrying the given pkey. The listeners in this package also read its
 * accountsRepository and externalLauncher and post to eventChannel directly.
 */
package app.ui.account;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;

import app.account.store.AccountsRepository;
import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.core.AppNavigator;
import app.labels.AnalyticsLabel;

import com.welsarix.duomobile.ui.base.BaseViewModel;

import java.util.Map;

import app.addaccount.scan.ActionGoToQrScan;
import com.welsarix.duomobile.ui.add_account.ScanMode;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavController;

public final class ReconnectAdminAccountViewModel extends BaseViewModel implements ScreenTracker {
    public final AppNavigator externalLauncher;
    public final AccountsRepository accountsRepository;
    public final ScreenTrackerImpl analytics;

    public ReconnectAdminAccountViewModel(AppNavigator externalActivityLauncher, AccountsRepository accountsRepository) {
        Intrinsics.checkNotNullParameter(externalActivityLauncher, "externalActivityLauncher");
        Intrinsics.checkNotNullParameter(accountsRepository, "accountsRepository");
        this.externalLauncher = externalActivityLauncher;
        this.accountsRepository = accountsRepository;
        // Each view model owns its own tracker; setScreen, onBackPressed and trackButtonClick only
        // forward to it.
        this.analytics = new ScreenTrackerImpl();
    }

    @Override
    public void setScreen(AnalyticsLabel screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.analytics.setScreen(screenName);
    }

    @Override
    public void onBackPressed() {
        this.analytics.onBackPressed();
    }

    @Override
    public final void trackButtonClick(ViewModel viewModel, String buttonName, Map extraProperties) {
        // The "<this>" label names the receiver in the null-check message; the tracked viewModel
        // may be a different instance from this one.
        Intrinsics.checkNotNullParameter(viewModel, "<this>");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(extraProperties, "extraProperties");
        this.analytics.trackButtonClick(viewModel, buttonName, extraProperties);
    }

    public final void startScan(String originalPkey) {
        Intrinsics.checkNotNullParameter(originalPkey, "originalPkey");
        trackButtonClick(this, "scan", MapsKt.emptyMap());
        // Nothing navigates here. The posted function runs only when some holder of a
        // NavController invokes it, and it then returns Unit.
        this.eventChannel.setValue((Function1<NavController, Unit>) navController -> {
            navController.navigate(new ActionGoToQrScan(null, false, ScanMode.ADD_ACCOUNT, originalPkey));
            return Unit.INSTANCE;
        });
    }
}
