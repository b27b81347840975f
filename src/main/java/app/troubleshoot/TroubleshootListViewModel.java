/*
 * View model for the troubleshoot list. It gathers five device and account checks into a
 * TroubleshootListState, exposes that state through uiState, and forwards screen analytics to its
 * own ScreenTrackerImpl. The first state is computed in the constructor, so observers find a value
 * as soon as they subscribe; InitialStateCollector recomputes it later from the same fields.
 * troubleshootingDetailsFeature is stored but not read here.
 */
package app.troubleshoot;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.account.store.AccountsRepository;
import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.di.FeatureImpl;
import app.labels.AnalyticsLabel;
import app.push3.PushTokenStore;

import pelrozo.BackupSettings;

import android.net.ConnectivityManager;


import com.welsarix.duomobile.ui.base.BaseViewModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import androidx.core.app.NotificationManagerCompat;

import accounts.OtpAccount;

public final class TroubleshootListViewModel extends BaseViewModel implements ScreenTracker {
    public final ConnectivityManager connectivityManager;
    public final AccountsRepository accountsRepository;
    public final NotificationManagerCompat notificationManager;
    public final PushTokenStore pushRegistration;
    public final BackupSettings restoreSettings;
    public final ScreenTrackerImpl screenTracker;
    public final FeatureImpl troubleshootingDetailsFeature;
    /**
     * Holds the latest TroubleshootListState; it is written in the constructor and by
     * InitialStateCollector.
     */
    public final MutableLiveData uiState;

    public TroubleshootListViewModel(ConnectivityManager connectivityManager, NotificationManagerCompat notificationManagerCompat, PushTokenStore pushRegistration, BackupSettings restoreSettings, AccountsRepository accountsRepository, FeatureImpl troubleshootingDetailsFeature) {
        // Each collaborator is null-checked before any is stored or queried.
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
        // Each view model gets its own tracker; the three ScreenTracker methods below only
        // delegate to it.
        this.screenTracker = new ScreenTrackerImpl();
        // Created before the checks run, because the constructor's last step writes to it.
        this.uiState = new MutableLiveData();
        // The checks are read once here, and the values stay as read until InitialStateCollector
        // runs.
        boolean hasInternet = connectivityManager.getActiveNetwork() != null;
        boolean hasNotificationsEnabled = notificationManagerCompat.areNotificationsEnabled();
        boolean hasPushRegistered = pushRegistration.getStoredToken() != null;
        boolean has3PAccountBackup = restoreSettings.isOtpSecretEnabled();
        // Any account whose hasNoOtpGenerator is true makes noDisabledAccounts false; an empty
        // collection leaves it true without iterating.
        Iterable accounts = (Iterable) accountsRepository.getAccounts();
        boolean noDisabledAccounts = true;
        if (!(accounts instanceof Collection) || !((Collection) accounts).isEmpty()) {
            Iterator iterator = accounts.iterator();
            while (iterator.hasNext()) {
                if (((OtpAccount) iterator.next()).hasNoOtpGenerator()) {
                    noDisabledAccounts = false;
                    break;
                }
            }
        }
        // setValue must run on the main thread, so this view model has to be constructed there.
        this.uiState.setValue(new TroubleshootListState(hasInternet, hasNotificationsEnabled, hasPushRegistered, has3PAccountBackup, noDisabledAccounts));
    }

    @Override
    public final void setScreen(AnalyticsLabel analyticsLabel) {
        // A null argument is reported under the name screenName.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analyticsLabel, "screenName");
        this.screenTracker.setScreen(analyticsLabel);
    }

    @Override
    public final void onBackPressed() {
        this.screenTracker.onBackPressed();
    }

    @Override
    public final void trackButtonClick(ViewModel viewModel, String buttonName, Map extraProperties) {
        // viewModel is checked under the receiver name, as for a Kotlin extension receiver; all
        // three arguments must be non-null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extraProperties, "extraProperties");
        this.screenTracker.trackButtonClick(viewModel, buttonName, extraProperties);
    }
}
