/*
 * Backs a backup and restore settings screen: the constructor stores its collaborators, works out
 * a starting restore flag from the accounts, and publishes each piece of screen state through a
 * MutableLiveData field whose "Live" twin refers to the same object. When the feature passed in is
 * enabled, the flag is computed by scanning Duo accounts for non-empty metadata, and a coroutine
 * in the view model's scope keeps it current. The analytics state pairs two flags read once at
 * construction. Screen-tracking calls are all forwarded to a ScreenTrackerImpl that the view model
 * creates and owns.
 */
package app.settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

import app.account.store.AccountsRepository;
import app.analytics2.AnalyticsGate;
import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.tags.CoroutineBuildersKt;
import restore.RestoreErrorChecker;
import app.coroutine.DiagnosticLogCollector;
import app.di.FeatureImpl;
import kotlinx.coroutines.Job;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.ViewModelKt;
import app.labels.AnalyticsLabel;
import app.ui.support.OwnerScopedLiveData;
import accounts.DuoAccount;
import app.core.AppNavigator;
import app.ui.actions.NotificationSound;
import app.prefs.BooleanSetting;
import app.prefs.Setting;
import app.prefs.SettingsStore;
import pelrozo.AutoRestoreFeature;
import pelrozo.BackupSettings;

import com.welsarix.duomobile.ui.base.BaseViewModel;

import com.google.gson.Gson;


import java.util.ArrayList;
import java.util.Map;

public final class BackupSettingsViewModel extends BaseViewModel implements ScreenTracker {
   public final AppNavigator activityLauncher;
   public final NotificationSound settings;
   public final AnalyticsGate analyticsEnabler;
   public final BackupSettings duoRestoreSettings;
   public final AccountsRepository accountsRepo;
   public final RestoreErrorChecker backupStateManager;
   public final Gson sessionManager;
   public final DiagnosticLogCollector diagnosticLogCreator;
   public final SettingsStore settingChangedEmitter;
   public final Setting includeLogsSetting;
   public final AutoRestoreFeature autoRestoreFeature;
   public Job job;
   public final ScreenTrackerImpl analyticsTracker;
   /**
    * Each State/Live pair holds the same MutableLiveData instance, so a value posted to the State
    * field is what observers of the Live field receive.
    */
   public final MutableLiveData restoreEnabledState;
   public final MutableLiveData restoreEnabledLive;
   public final MutableLiveData backupStatusState;
   public final MutableLiveData backupStatusLive;
   public final MutableLiveData restoreProgressState;
   public final MutableLiveData restoreProgressLive;
   public final MutableLiveData analyticsState;
   public final MutableLiveData analyticsLive;
   public final OwnerScopedLiveData navigationEvents;
   public final OwnerScopedLiveData navigationEventsLive;

   /**
    * The feature argument is used only here and is not kept. sessionManager is the one reference
    * argument stored without a null check, so it may hold null.
    */
   public BackupSettingsViewModel(AppNavigator externalActivityLauncher, NotificationSound settings, AnalyticsGate analyticsEnabler, BackupSettings duoRestoreSettings, AccountsRepository accountsRepo, RestoreErrorChecker backupStateManager, Gson sessionManager, DiagnosticLogCollector diagnosticLogCreator, SettingsStore settingChangedEmitter, BooleanSetting includeLogsSetting, AutoRestoreFeature autoRestoreFeature, FeatureImpl osPwlLogonIntegrationFeature) {
      super();
      Intrinsics.checkNotNullParameter(externalActivityLauncher, "externalActivityLauncher");
      Intrinsics.checkNotNullParameter(settings, "settings");
      Intrinsics.checkNotNullParameter(analyticsEnabler, "analyticsEnabler");
      Intrinsics.checkNotNullParameter(duoRestoreSettings, "duoRestoreSettings");
      Intrinsics.checkNotNullParameter(accountsRepo, "accountsRepo");
      Intrinsics.checkNotNullParameter(backupStateManager, "backupStateManager");
      Intrinsics.checkNotNullParameter(diagnosticLogCreator, "diagnosticLogCreator");
      Intrinsics.checkNotNullParameter(settingChangedEmitter, "settingChangedEmitter");
      Intrinsics.checkNotNullParameter(includeLogsSetting, "includeLogsSetting");
      Intrinsics.checkNotNullParameter(autoRestoreFeature, "autoRestoreFeature");
      Intrinsics.checkNotNullParameter(osPwlLogonIntegrationFeature, "osPwlLogonIntegrationFeature");
      this.activityLauncher = externalActivityLauncher;
      this.settings = settings;
      this.analyticsEnabler = analyticsEnabler;
      this.duoRestoreSettings = duoRestoreSettings;
      this.accountsRepo = accountsRepo;
      this.backupStateManager = backupStateManager;
      this.sessionManager = sessionManager;
      this.diagnosticLogCreator = diagnosticLogCreator;
      this.settingChangedEmitter = settingChangedEmitter;
      this.includeLogsSetting = includeLogsSetting;
      this.autoRestoreFeature = autoRestoreFeature;
      this.analyticsTracker = new ScreenTrackerImpl();
      boolean hasAccountMetadata = false;
      // With the feature off, both loops are skipped and the restore flag starts false.
      if (osPwlLogonIntegrationFeature.isEnabled()) {
         // The first pass keeps only DuoAccount entries, so other account types never affect the
         // flag.
         Iterable accounts = (Iterable) accountsRepo.getAccounts();
         ArrayList duoAccounts = new ArrayList<>();
         for (Object account : accounts) {
            if (account instanceof DuoAccount) {
               duoAccounts.add(account);
            }
         }
         // true as soon as one account carries non-empty metadata
         for (Object account : duoAccounts) {
            Map metadata = ((DuoAccount) account).metadata;
            // A null map and an empty map both count as no metadata. For example, accounts [a
            // non-Duo account, a Duo account with an empty map, a Duo account with one entry] give
            // true at the third entry.
            if (metadata != null && !metadata.isEmpty()) {
               hasAccountMetadata = true;
               break;
            }
         }
      }
      // The starting value; with the feature on, CollectLogsAction (below) recomputes it as the
      // accounts change.
      Boolean restoreEnabledFlag = hasAccountMetadata;

      // restoreEnabledState is assigned before the coroutine below is launched, so the action it
      // starts never finds the field unset.
      this.restoreEnabledState = new MutableLiveData(restoreEnabledFlag);
      this.restoreEnabledLive = this.restoreEnabledState;
      // Under the same feature flag, the flag follows the accounts' metadata from here on.
      if (osPwlLogonIntegrationFeature.isEnabled()) {
         // Launched in viewModelScope, so the collection is cancelled when the view model is
         // cleared. The action receives this view model as its target.
         CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(this), null, 0, (Function2) (scope, continuation) -> new CollectLogsAction(this).run((Continuation) continuation), 3);
      }

      // These two LiveData objects start with no value, so observers get nothing until a value is
      // set.
      this.backupStatusState = new MutableLiveData();
      this.backupStatusLive = this.backupStatusState;
      this.restoreProgressState = new MutableLiveData();
      this.restoreProgressLive = this.restoreProgressState;
      AnalyticsGate gate = this.analyticsEnabler;
      // The first flag is true unless a Duo account forces analytics off. Both flags are read once,
      // when the view model is built.
      this.analyticsState = new MutableLiveData(new AnalyticsToggleState(!accountsRepo.hasForcedAnalytics(), gate.isAnalyticsEnabled()));
      this.analyticsLive = this.analyticsState;
      this.navigationEvents = new OwnerScopedLiveData();
      this.navigationEventsLive = this.navigationEvents;
   }

   @Override
   public final void setScreen(AnalyticsLabel screenName) {
      Intrinsics.checkNotNullParameter(screenName, "screenName");
      this.analyticsTracker.setScreen(screenName);
   }

   @Override
   public final void onBackPressed() {
      this.analyticsTracker.onBackPressed();
   }

   @Override
   public final void trackButtonClick(ViewModel scope, String buttonName, Map extraProperties) {
      Intrinsics.checkNotNullParameter(scope, "<this>");
      Intrinsics.checkNotNullParameter(buttonName, "buttonName");
      Intrinsics.checkNotNullParameter(extraProperties, "extraProperties");
      this.analyticsTracker.trackButtonClick(scope, buttonName, extraProperties);
   }
}
