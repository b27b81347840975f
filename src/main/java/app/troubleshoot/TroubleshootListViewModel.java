package app.troubleshoot;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.account.store.AccountRepository;
import app.account.store.AccountsRepository;
import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.di.FeatureImpl;
import app.di.PlayIntegrityCheck;
import app.labels.AnalyticsLabel;
import app.push3.PushTokenStore;

import pelrozo.BackupSettings;

import android.net.ConnectivityManager;


import com.welsarix.duomobile.ui.base.BaseViewModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import q2.t0_2;
import q2.v0_2;

import accounts.OtpAccount;

/**
 * Holds the troubleshoot screen state and passes screen and button tracking on to its own
 * ScreenTrackerImpl.
 */
public final class TroubleshootListViewModel extends BaseViewModel implements ScreenTracker {
    public final ConnectivityManager connectivityManager;
    public final AccountsRepository accountsRepository;
    public final v0_2 notificationManager;
    public final PushTokenStore pushRegistration;
    public final BackupSettings restoreSettings;
    public final ScreenTrackerImpl screenTracker;
    public final PlayIntegrityCheck troubleshootingDetailsFeature;
    public final MutableLiveData uiState;

    public TroubleshootListViewModel(ConnectivityManager connectivityManager, v0_2 notificationManagerCompat, PushTokenStore pushRegistration, BackupSettings restoreSettings, AccountsRepository accountsRepository, FeatureImpl troubleshootingDetailsFeature) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notificationManagerCompat, "notificationManagerCompat");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pushRegistration, "pushRegistration");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(restoreSettings, "restoreSettings");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountsRepository, "accountsRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(troubleshootingDetailsFeature, "troubleshootingDetailsFeature");
        this.connectivityManager = connectivityManager;
        this.notificationManager = notificationManagerCompat;
        this.pushRegistration = pushRegistration;
        this.restoreSettings = restoreSettings;
        this.accountsRepository = accountsRepository;
        this.troubleshootingDetailsFeature = troubleshootingDetailsFeature;
        this.screenTracker = new ScreenTrackerImpl();
        // uiState must exist before the first snapshot is stored below.
        this.uiState = new MutableLiveData();
        // The first snapshot is computed during construction, so the state is set before any
        // refresh runs. InitialStateCollector applies the same rules, so change both together.
        boolean hasInternet = connectivityManager.getActiveNetwork() != null;
        boolean hasNotificationsEnabled = t0_2.a(notificationManagerCompat.a);
        boolean hasPushRegistered = pushRegistration.getStoredToken() != null;
        boolean has3PAccountBackup = restoreSettings.isOtpSecretEnabled();
        Iterable accounts = (Iterable) ((AccountRepository) accountsRepository).getAccounts();
        boolean noDisabledAccounts = true;
        // An empty account list counts as having no disabled accounts. The loop stops at the first
        // disabled account it finds.
        if (!(accounts instanceof Collection) || !((Collection) accounts).isEmpty()) {
            Iterator iterator = accounts.iterator();
            while (iterator.hasNext()) {
                if (((OtpAccount) iterator.next()).isDisabled()) {
                    noDisabledAccounts = false;
                    break;
                }
            }
        }
        this.uiState.m(new TroubleshootListState(hasInternet, hasNotificationsEnabled, hasPushRegistered, has3PAccountBackup, noDisabledAccounts));
    }

    @Override
    public final void trackScreen(AnalyticsLabel analyticsLabel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analyticsLabel, "screenName");
        this.screenTracker.trackScreen(analyticsLabel);
    }

    @Override
    public final void clearScreen() {
        this.screenTracker.clearScreen();
    }

    /**
     * All three arguments are null-checked before being passed to screenTracker.
     */
    @Override
    public final void trackButtonClick(ViewModel viewModel, String buttonName, Map extraProperties) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extraProperties, "extraProperties");
        this.screenTracker.trackButtonClick(viewModel, buttonName, extraProperties);
    }
}
