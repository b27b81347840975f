/*
 * Main-screen view model that turns pushes, security alerts, intents and menu actions into
 * navigation work for the activity. It does not touch views; instead it posts Function1 lambdas
 * over a NavController into OwnerScopedLiveData channels. pendingNavigationChannel carries
 * push-host work, built by navigate or by showTrustedEndpoints, and navigationChannel carries the
 * inline-auth step for the main host. Background work runs in viewModelScope, started from the
 * constructor and from refreshPushAndAlerts, so it is cancelled along with the view model.
 */
package app.main;

import pelrozo.InstantRestoreManager;

import app.account.store.AccountsRepository;

import app.alerts.AlertStore;
import app.alerts.SecurityAlertRepository;

import app.analytics2.UserPropertyLogger;

import analytics.events.ItemSelectedEvent;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.navigation.NavController;
import androidx.navigation.NavOptionsBuilderKt;

import app.gardelia.ClipboardTmeReader;

import com.welsarix.duomobile.R;

import app.tags.CoroutineBuildersKt;

import kotlinx.coroutines.Job;

import app.push3.NotificationNavigator;

import app.analytics.AnalyticsLogger;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import io.Analytics;

import java.io.Serializable;
import java.util.List;

import app.core.AppNavigator;

import app.ui.support.OwnerScopedLiveData;

import kotlin.collections.CollectionsKt;

import androidx.navigation.NavOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.flow2.NotificationFlowLambda;

import app.push4.PushTransactionRepository;
import app.push4.TransactionStore;

import app.prefs.BooleanSetting;
import app.prefs.Setting;

import state.IncomingEvent;

import androidx.lifecycle.ViewModelKt;

public final class MainViewModel extends ViewModel {
  public final TransactionStore pushTransactionRepository;
  public final AccountsRepository accountsRepository;
  public final AlertStore securityAlertRepository;
  public final ClipboardTmeReader clipboardParser;
  public final AppNavigator externalActivityLauncher;
  public final AnalyticsLogger notificationSink;
  public final UserPropertyLogger analyticsEmitter;
  /**
   * Setting behind the feature menu's visibility; FeatureMenuTapListener sets it to true on its
   * tenth tap.
   */
  public final Setting featureMenuVisibleSetting;
  public final NavigationHelper mainNavigationFlowHandler;
  public final InstantRestoreManager revocableAccountsRepository;
  public final OwnerScopedLiveData pendingNavigationChannel;
  public final OwnerScopedLiveData navigationEvents;
  public final OwnerScopedLiveData navigationChannel;
  public final OwnerScopedLiveData navigationEventsFlow;
  public final MutableLiveData pendingEvent;
  public final MutableLiveData pendingEvents;
  public final OwnerScopedLiveData menuItems;
  public Job navigationJob;
  public boolean handled;
  public final NotificationState notificationState = new NotificationState();

  /** The push host's state as the main activity reads it. */
  public static final class NotificationState {
    /** Set when pushes should be checked again once the push host is back on its placeholder. */
    public boolean refreshPending;
  }

  public MainViewModel(TransactionStore pushTransactionRepository, AccountsRepository accountsRepository, AlertStore securityAlertRepository, ClipboardTmeReader clipboardParser, AppNavigator externalActivityLauncher, AnalyticsLogger notificationSink, UserPropertyLogger analyticsEmitter, BooleanSetting featureMenuVisibleSetting, NavigationHelper mainNavigationFlowHandler, InstantRestoreManager revocableAccountsRepository) {
    super();
    Intrinsics.checkNotNullParameter(pushTransactionRepository, "pushTransactionRepository");
    Intrinsics.checkNotNullParameter(accountsRepository, "accountsRepository");
    Intrinsics.checkNotNullParameter(securityAlertRepository, "securityAlertRepository");
    Intrinsics.checkNotNullParameter(clipboardParser, "clipboardParser");
    Intrinsics.checkNotNullParameter(externalActivityLauncher, "externalActivityLauncher");
    Intrinsics.checkNotNullParameter(analyticsEmitter, "analyticsEmitter");
    Intrinsics.checkNotNullParameter(featureMenuVisibleSetting, "featureMenuVisibleSetting");
    Intrinsics.checkNotNullParameter(mainNavigationFlowHandler, "mainNavigationFlowHandler");
    Intrinsics.checkNotNullParameter(revocableAccountsRepository, "revocableAccountsRepository");
    this.pushTransactionRepository = pushTransactionRepository;
    this.accountsRepository = accountsRepository;
    this.securityAlertRepository = securityAlertRepository;
    this.clipboardParser = clipboardParser;
    this.externalActivityLauncher = externalActivityLauncher;
    this.notificationSink = notificationSink;
    this.analyticsEmitter = analyticsEmitter;
    this.featureMenuVisibleSetting = featureMenuVisibleSetting;
    this.mainNavigationFlowHandler = mainNavigationFlowHandler;
    this.revocableAccountsRepository = revocableAccountsRepository;
    this.pendingNavigationChannel = new OwnerScopedLiveData();
    // navigationEvents is the same object, not a copy, so its observers get everything posted to
    // pendingNavigationChannel. The two pairs below are aliased the same way.
    this.navigationEvents = pendingNavigationChannel;
    this.navigationChannel = new OwnerScopedLiveData();
    this.navigationEventsFlow = navigationChannel;
    this.pendingEvent = new MutableLiveData();
    this.pendingEvents = pendingEvent;
    this.menuItems = new OwnerScopedLiveData();
    // Pushes, expired alerts and the restoring state are collected for as long as the view model
    // lives.
    CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(this), null, 0, new StartupCoroutine(this, null), 3);
  }

  /**
   * Prunes expired pushes and alerts, posts PUSH_PENDING through navigate, then asks for fresh
   * checks. A check starts when its list is empty or the app is in the foreground. For example,
   * with one stored push in the background, pushes are not rechecked, while an empty alert list
   * still starts CheckForAlertsCoroutine.
   */
  public final void refreshPushAndAlerts(boolean isInForeground) {
    PushTransactionRepository pushRepo = ((PushTransactionRepository) pushTransactionRepository);
    pushRepo.removeExpired();
    SecurityAlertRepository alertRepo = ((SecurityAlertRepository) securityAlertRepository);
    alertRepo.removeExpiredAlerts();
    // PUSH_PENDING passes the same pending check as any other event, so it is dropped while a
    // navigation is still pending.
    navigate(NavigationEvent.PUSH_PENDING);
    if (CollectionsKt.firstOrNull((List) pushRepo.transactions.getValue()) == null || isInForeground) {
      CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(this), null, 0, new CheckForPushesCoroutine(this, null), 3);
    }
    if (CollectionsKt.firstOrNull((List) alertRepo.getAlerts().getValue()) == null || isInForeground) {
      CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(this), null, 0, new CheckForAlertsCoroutine(this, null), 3);
    }
  }

  /**
   * Posts to both channels: the reset goes on pendingNavigationChannel first and the inline-auth
   * step on navigationChannel second. Unlike navigate, it does not check the pending flag before
   * posting.
   */
  public final void showTrustedEndpoints(boolean isAuthFromWebView, Uri webviewUri) {
    Bundle args = new Bundle();
    // android.net.Uri implements Parcelable, so this first branch is the one taken and the URI is
    // stored as a parcelable under trusted_endpoints_uri.
    if (Parcelable.class.isAssignableFrom((Class) Uri.class)) {
      args.putParcelable("trusted_endpoints_uri", (Parcelable) webviewUri);
    } else if (Serializable.class.isAssignableFrom((Class) Uri.class)) {
      args.putSerializable("trusted_endpoints_uri", (Serializable) webviewUri);
    } else {
      throw new UnsupportedOperationException(Uri.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
    }
    args.putBoolean("isAuthFromWebView", isAuthFromWebView);
    args.putInt("title", R.string.tma_progress_dialog_title);
    // The push host gives way to the main host, where the inline auth opens, as on a notification
    // tap: a finished flow's last screen would keep its login request out.
    pendingNavigationChannel.setValue((Function1<NavController, Object>) navController -> {
      // Popping up to noti_container_navigation inclusively before navigating to it leaves one
      // fresh container rather than stacking a second. The returned string describes the step.
      navController.navigate(R.id.noti_container_navigation, null, new NavOptions.Builder().setPopUpTo(R.id.noti_container_navigation, true).build());
      return "Resetting noti container for inline auth";
    });
    // The bundle carries the URI, the webview flag and the title resource id. The main host opens
    // the inline-auth flow with it.
    Function1<NavController, Unit> argsEvent = navController -> {
      navController.navigate(R.id.inline_auth_navigation, args);
      return Unit.INSTANCE;
    };
    navigationChannel.setValue(argsEvent);
  }

  /**
   * Offers the intent to four handlers in a fixed order: the push handler and the GardeLia handler
   * alternate, each in kind 0 and then kind 1. Only the push handlers get resuming. A later
   * handler never sees an intent that an earlier one took, so the array order sets priority.
   */
  public final void handleIntent(Intent intent, boolean resuming) {
    Function0[] handlers = {
      new PushIntentHandler(this, intent, resuming, 0), 
      new GardeLiaIntentHandler(this, intent, 0), 
      new PushIntentHandler(this, intent, resuming, 1), 
      new GardeLiaIntentHandler(this, intent, 1)
    };
    // Stops at the first handler that takes the intent.
    for (int i = 0; i < 4; i += 1) {
      Boolean result = (Boolean) handlers[i].invoke();
      if (result) {
        break;
      }
    }
  }

  /**
   * Wraps the event in a NotificationFlowLambda and posts it to pendingNavigationChannel. While
   * that channel's pending flag is set, the event is not queued but dropped and only counted with
   * Analytics.trackSkipped, so the earlier navigation wins.
   */
  public final void navigate(IncomingEvent event) {
    OwnerScopedLiveData submitter = pendingNavigationChannel;
    if (!submitter.pending.get()) {
      NotificationFlowLambda handler = new NotificationFlowLambda(this, 2, event);
      // Runs on the push host's controller, with a navigator over it.
      Function1<NavController, Object> navEvent = navController -> ((kotlin.jvm.functions.Function2) handler).invoke(navController, new NotificationNavigator(navController, notificationSink));
      submitter.setValue(navEvent);
    } else {
      Analytics.trackSkipped();
    }
  }

  /**
   * Logs a menu choice as an ItemSelectedEvent through the user property logger, with no second
   * value. FeatureMenuTapListener calls it with feature_menu.
   */
  public final void logMenuItemSelected(String menuItem) {
    Intrinsics.checkNotNullParameter(menuItem, "menuItem");
    ItemSelectedEvent event = new ItemSelectedEvent(menuItem, null);
    UserPropertyLogger userPropertyLogger = analyticsEmitter;
    userPropertyLogger.logEvent(event);
  }

  /**
   * Shared nav options for the push_check_destination step taken by
   * NavigationHelper.beginTransaction, built once when the class loads.
   */
  public static final NavOptions PUSH_CHECK_ARGS = NavOptionsBuilderKt.navOptions(NavActionLambda.NAV_OPTIONS);
}
