package analytics;

import runtime.RuntimeHelpers;

import functions.Function1;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.d0_2;
import androidx.lifecycle.h0_2;

import lambdas.Lambda;

import com.welsarix.duokit.accounts.OtpAccount;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.PushBarView;
import com.welsarix.duomobile.ui.add_account.AddAccountActivationFragment;
import com.welsarix.duomobile.ui.add_account.AddAccountListItem;
import com.welsarix.duomobile.ui.add_account.AddAccountListItemViewModel;
import com.welsarix.duomobile.ui.auth_factor_change_details.CyraRenAccessPausedFragment;
import com.welsarix.duomobile.ui.auth_factor_change_details.CyraRenResponseFragment;
import com.welsarix.duomobile.ui.base.BaseFragment;
import com.welsarix.duomobile.ui.base.BaseViewModel;
import com.welsarix.duomobile.ui.dialog.MultiStateLoadingDialogFragment;
import com.welsarix.duomobile.ui.enrollment.AnalyticsDisclosureFragment;
import com.welsarix.duomobile.ui.enrollment.EnrollmentBackupSetUpDriveInfoFragment;
import com.welsarix.duomobile.ui.enrollment.EnrollmentCongratsFirstPushFragment;
import com.welsarix.duomobile.ui.inline_auth.GardeLiaFailedFragment;
import com.welsarix.duomobile.ui.main.V4MainActivity;
import com.google.android.gms.internal.measurement.k2_2;

import navargs.ActionBackToListOfAccounts;
import app.nav.args.ActionProceedToSetPasswordInstructions;
import app.nav.args.ActionSet3prPasswordEnrollment;
import app.nav.args.ActionTo3prSetPassword;
import app.nav.args.ActionToEditAccount;

import navigation.NavAction;
import navigation.NavigationController;

import app.accountlist2.PendingRequestCounts;

import app.addaccount.scan.AccountNameTrackedScreen;
import app.addaccount.scan.ActionGoToAccountActivation;
import app.addaccount.scan.ButtonState;

import app.cyraren.CyraRenViewModel;

import app.restore3.DriveAuthFragment;
import restore.RestoreFragment;
import app.restore3.ThirdPartyRestoreCallToAction;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.TimeUnit;

import app.tags.CoroutineBuildersKt;

import app.core.AppComponent;
import app.core.AppModule;
import di.Store;

import app.ui.binding.ChoiceRowBinding;
import app.ui.binding.StatusCardBinding;

import enrollment.ActionToEnrollmentAccount;
import app.enrollment.BackupDriveInfoFragmentArgs;
import app.enrollment.BackupRouterViewModel;
import enrollment.EnrollmentAnalyticsDisclosureViewModel;
import enrollment.EnrollmentPracticeViewModel;
import app.enrollment.EnrollmentRouterViewModel;
import app.enrollment.EnrollmentStatusViewModel;
import enrollment.EnrollmentStepAction;
import app.enrollment.NotificationPermissionViewModel;
import app.enrollment.RestoreSettingsViewModel;
import app.enrollment.ThirdPartyAccountLinkedViewModel;
import app.enrollment.ThirdPartyEnrollmentFragment;
import app.enrollment.ThirdPartyLinkedNavigation;
import enrollment.ThirdPartyRouter;

import restore.BaseSignInViewModel;

import base.Unit;

import actions.NavigationBlock;

import app.ui.helpers.ComposeHelpers;

import app.config.ConfigController;
import app.config.LaunchPrefs;

import remoteconfig.ConfigSettingsBuilder;

import app.analytics2.FileLogger;

import io.Trace;

import text.StringSearch;

import display.DisplayItem;

import gardelia.GardeLiaNavigation;
import gardelia.GardeLiaNavigationHost;
import app.gardelia.GardeLiaViewModel;

import main.MainNavAction;
import app.main.MainViewModel;

import bindings.ViewBindings;

// Each caseId selects one of the merged one-argument callbacks.
public final class UiActionHandler extends Lambda implements Function1 {
   /**
    * Fixed at construction; it picks both the callback that invoke runs and the type target is
    * cast to.
    */
   public final int caseId;
   public final Object target;

   public UiActionHandler(int caseId, Object target) {
      super(1);
      this.caseId = caseId;
      this.target = target;
   }

   /**
    * Case 2 casts target to Fragment and wraps the block with 6; the default branch serves case
    * 12, casting to BaseFragment and using 7.
    */
   public final void navigateSafely(Function1 block) {
      NavigationBlock navigation;
      Fragment fragment;
      NavigationController controller;
      Resources resources;
      switch(this.caseId) {
      case 2:
         navigation = new NavigationBlock(6, block);
         fragment = (Fragment)this.target;
         controller = ComposeHelpers.findNavController(fragment);
         resources = fragment.w();
         RuntimeHelpers.checkExpression(resources, "resources");
         ComposeHelpers.safeNavigate(navigation, controller, resources);
         break;
      default:
         navigation = new NavigationBlock(7, block);
         fragment = (BaseFragment)this.target;
         controller = ComposeHelpers.findNavController(fragment);
         resources = fragment.w();
         RuntimeHelpers.checkExpression(resources, "resources");
         ComposeHelpers.safeNavigate(navigation, controller, resources);
      }

   }

   /**
    * Used by case 5 and, through the default branch, by case 14; each expects a different target
    * type.
    */
   public final void handleAvailability(Integer availability) {
      switch(this.caseId) {
      // String.valueOf picks the Object overload here, so a null availability becomes the text
      // "null".
      case 5:
         ((h0_2)this.target).m(String.valueOf(availability));
         break;
      default:
         Fragment fragment = (RestoreFragment)this.target;
         Store store = (Store)((AppComponent)CoroutineBuildersKt.getAppComponent(fragment)).moduleState.getValue();
         d0_2 activity = fragment.e0();
         // Case 14 needs a non-null availability, because it is unboxed into the error code.
         RuntimeHelpers.checkExpression(availability, "availability");
         int errorCode = availability;
         AppModule module = (AppModule)store;
         module.playServices.showErrorDialogFragment(activity, errorCode, 666, null);
      }

   }

   /**
    * Case 17 ignores the flag and always emits the next enrollment step; case 20 reaches the
    * default branch.
    */
   public final void handleBoolean(boolean enabled) {
      switch(this.caseId) {
      case 17:
         EnrollmentAnalyticsDisclosureViewModel viewModel = ((AnalyticsDisclosureFragment)this.target).getPresenter();
         EnrollmentStepAction action = new EnrollmentStepAction(viewModel, 0);
         viewModel.navigationEvents.m(action);
         break;
      default:
         // When the flag is false, nothing happens.
         if(enabled) {
            EnrollmentBackupSetUpDriveInfoFragment fragment = (EnrollmentBackupSetUpDriveInfoFragment)this.target;
            BaseSignInViewModel signInViewModel = (RestoreSettingsViewModel)fragment.getViewModel();
            BackupDriveInfoFragmentArgs args = (BackupDriveInfoFragmentArgs)fragment.args$delegate.getValue();
            ThirdPartyLinkedNavigation navigation = new ThirdPartyLinkedNavigation(args.linked);
            signInViewModel.navigationActions.m(navigation);
         }
      }

   }

   /**
    * Cases 9, 10 and 22 close their screen; case 28 reaches the default branch.
    */
   public final void handleCompletion() {
      switch(this.caseId) {
      case 9:
         ComposeHelpers.closeScreen((CyraRenAccessPausedFragment)this.target);
         break;
      case 10:
         ComposeHelpers.closeScreen((CyraRenResponseFragment)this.target);
         break;
      case 22:
         ComposeHelpers.closeScreen((EnrollmentCongratsFirstPushFragment)this.target);
         break;
      default:
         Activity activity = ((GardeLiaFailedFragment)this.target).e0();
         // Does not finish again when the activity is already finishing.
         if(!activity.isFinishing()) {
            activity.finishAndRemoveTask();
         }
      }

   }

   /**
    * Each case casts target to its own type; the default branch serves case 27 only.
    */
   public final void handleNavigation(NavigationController controller) {
      // Used when the restore settings hold no email, so the actions never receive a null address.
      String fallback = "";
      switch(this.caseId) {
      case 7: {
         RuntimeHelpers.checkParameter(controller, "$this$withNavigationController");
         AccountNameTrackedScreen screen = (AccountNameTrackedScreen)this.target;
         String pkey = screen.accountPkey;
         RuntimeHelpers.checkParameter(pkey, "pkey");
         controller.navigate(new ActionToEditAccount(pkey, screen.isFirstAccount));
         break;
      }
      case 8: {
         RuntimeHelpers.checkParameter(controller, "$this$withNavigationController");
         AddAccountListItem item = ((AddAccountListItemViewModel)this.target).addAccountListItem;
         RuntimeHelpers.checkParameter(item, "accountActivationItem");
         controller.navigate(new ActionGoToAccountActivation(item));
         break;
      }
      case 11:
         RuntimeHelpers.checkParameter(controller, "$this$withNavigationController");
         // The quarantine information screen takes precedence whenever quarantine is possible.
         if(((CyraRenViewModel)this.target).canQuarantine()) {
            controller.navigate(new NavAction(R.id.action_open_quarantine_information_screen));
         } else {
            controller.navigate(new NavAction(R.id.action_open_auth_factor_change_details));
         }
         break;
      case 15: {
         RuntimeHelpers.checkParameter(controller, "$this$withNavigationController");
         String email = ((ThirdPartyRestoreCallToAction)this.target).restoreSettings.getEmail();
         String address = email != null ? email : fallback;
         controller.navigate(new ActionProceedToSetPasswordInstructions(address, true, false));
         break;
      }
      case 18: {
         RuntimeHelpers.checkParameter(controller, "$this$withNavigationController");
         EnrollmentPracticeViewModel viewModel = (EnrollmentPracticeViewModel)this.target;
         // The close click is recorded before navigating, so it is logged even if navigation
         // throws.
         ViewBindings.recordClick(viewModel, viewModel, "close");
         controller.navigate(new ActionBackToListOfAccounts(null, false));
         break;
      }
      case 19: {
         RuntimeHelpers.checkParameter(controller, "$this$withNavigationController");
         EnrollmentStatusViewModel viewModel = (EnrollmentStatusViewModel)this.target;
         boolean backupAndAccountAlreadyExist = viewModel.backupAndAccountAlreadyExist;
         controller.navigate(new ActionTo3prSetPassword(true, backupAndAccountAlreadyExist, viewModel.didCreateAccount));
         break;
      }
      case 21: {
         RuntimeHelpers.checkParameter(controller, "$this$withNavigationController");
         RestoreSettingsViewModel viewModel = (RestoreSettingsViewModel)this.target;
         String email = viewModel.restoredSettings.getEmail();
         String address = email != null ? email : fallback;
         boolean didCreateAccount = viewModel.didCreateAccount;
         controller.navigate(new ActionProceedToSetPasswordInstructions(address, false, didCreateAccount));
         break;
      }
      case 23: {
         RuntimeHelpers.checkParameter(controller, "$this$withNavigationController");
         BackupRouterViewModel viewModel = (BackupRouterViewModel)this.target;
         controller.navigate(viewModel.router.actionFor(OtpAccount.AccountType.DUO_ACCOUNT, viewModel.accountType));
         break;
      }
      case 24:
         RuntimeHelpers.checkParameter(controller, "$this$withNavigationController");
         controller.navigate(((NotificationPermissionViewModel)this.target).router.actionFor(OtpAccount.AccountType.DUO_ACCOUNT));
         break;
      case 25: {
         RuntimeHelpers.checkParameter(controller, "$this$withNavigationController");
         EnrollmentRouterViewModel viewModel = (EnrollmentRouterViewModel)this.target;
         controller.navigate(viewModel.router.actionFor(OtpAccount.AccountType.DUO_ACCOUNT, viewModel.accountType));
         break;
      }
      case 26: {
         RuntimeHelpers.checkParameter(controller, "$this$withNavigationController");
         ThirdPartyRouter routing = ((ThirdPartyAccountLinkedViewModel)this.target).routing;
         // With the restore flow enabled, the router is bypassed and the password enrollment
         // action is used instead.
         controller.navigate(routing.restoreFlow.isEnabled() ? new ActionSet3prPasswordEnrollment(true) : routing.router.actionFor(OtpAccount.AccountType.THIRD_PARTY_ACCOUNT));
         break;
      }
      default: {
         RuntimeHelpers.checkParameter(controller, "$this$withNavigationController");
         ThirdPartyEnrollmentFragment fragment = (ThirdPartyEnrollmentFragment)this.target;
         String pairingKey = fragment.pairingKey;
         RuntimeHelpers.checkParameter(pairingKey, "pkey");
         OtpAccount.AccountType accountType = fragment.accountType;
         RuntimeHelpers.checkParameter(accountType, "accountType");
         controller.navigate(new ActionToEnrollmentAccount(pairingKey, accountType));
      }
      }

   }

   /**
    * Returns a Boolean for case 1 and Unit for every other case.
    */
   @Override
   public Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      boolean pruned = false;
      switch(this.caseId) {
      case 0:
         k2_2.x(value);
         RuntimeHelpers.checkParameter(null, "$dstr$eventType$eventProperties$userProperties");
         throw null;
      case 1: {
         String line = (String)value;
         RuntimeHelpers.checkParameter(line, "$this$pruneIfNeeded");
         FileLogger logger = (FileLogger)this.target;
         // Lines whose bracketed timestamp is three or more days old, or cannot be parsed, are pruned.
         boolean result = true;
         try {
            // The timestamp is taken from index 1 up to the first "]"; with no "]", or "]" at
            // index 0, substring throws and the line is pruned.
            String timestamp = line.substring(1, StringSearch.indexOf(line, "]", 0, false, 6));
            RuntimeHelpers.checkExpression(timestamp, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Object formatter = logger.formatter$delegate.getValue();
            RuntimeHelpers.checkExpression(formatter, "<get-formatter>(...)");
            // The timestamp is read as UTC wall-clock time and compared with the logger's clock in
            // epoch milliseconds.
            long loggedAt = LocalDateTime.parse(timestamp, (DateTimeFormatter)formatter).toInstant(ZoneOffset.UTC).toEpochMilli();
            long now = logger.clock.currentTimeMillis();
            // toDays truncates, so an entry 2 days 23 hours old counts as 2 and is kept, while one
            // 72 hours old counts as 3 and is pruned; a future timestamp gives a negative age and
            // is kept.
            if(TimeUnit.MILLISECONDS.toDays(now - loggedAt) >= 3L) {
               Trace.event();
               pruned = true;
            } else {
               Trace.event();
            }

            result = pruned;
         } catch (Throwable e) {
            Trace.error();
         }

         return result;
      }
      case 2:
         this.navigateSafely((Function1)value);
         return unit;
      case 3: {
         ConfigSettingsBuilder settings = (ConfigSettingsBuilder)value;
         RuntimeHelpers.checkParameter(settings, "$this$remoteConfigSettings");
         // Forces a zero fetch interval when prefs are already loaded, or when the config version
         // differs from the last launched version.
         LaunchPrefs prefs = ((ConfigController)this.target).launchPrefs;
         if(!prefs.loaded) {
            int lastLaunchedVersion = prefs.lastLaunchedVersion;
            int configVersion = prefs.configVersion;
            // Same version as last launch: keep the default fetch interval.
            if(configVersion == lastLaunchedVersion) {
               return unit;
            }

            // Storing the new version means the next launch with the same version keeps the
            // default interval; apply() writes asynchronously.
            prefs.preferences.edit().putInt("last_launched_app_version", configVersion).apply();
         }

         settings.minimumFetchIntervalInSeconds = 0L;
         return unit;
      }
      case 4: {
         PendingRequestCounts counts = (PendingRequestCounts)value;
         PushBarView view = (PushBarView)this.target;
         view.setNumberOfLoginRequests(counts.numberOfLoginRequests);
         view.setNumberOfAccountChangeAlerts(counts.numberOfAccountChangeAlerts);
         view.setNumberOfPasswordResetAlerts(counts.numberOfPasswordResetAlerts);
         return unit;
      }
      case 5:
         this.handleAvailability((Integer)value);
         return unit;
      case 6: {
         ButtonState state = (ButtonState)value;
         ChoiceRowBinding binding = ((AddAccountActivationFragment)this.target).binding;
         // Requires the fragment's binding to still be present.
         RuntimeHelpers.checkNotNull(binding);
         ((Button)binding.titleView).setEnabled(state.isNextButtonEnabled);
         return unit;
      }
      case 7:
         this.handleNavigation((NavigationController)value);
         return unit;
      case 8:
         this.handleNavigation((NavigationController)value);
         return unit;
      case 9: {
         // The value is ignored; the cast fails for any non-null argument, since nothing is an
         // instance of Void.
         Void ignored = (Void)value;
         this.handleCompletion();
         return unit;
      }
      case 10: {
         Void ignored = (Void)value;
         this.handleCompletion();
         return unit;
      }
      case 11:
         this.handleNavigation((NavigationController)value);
         return unit;
      case 12:
         this.navigateSafely((Function1)value);
         return unit;
      case 13: {
         Intent intent = (Intent)value;
         RuntimeHelpers.checkParameter(intent, "it");
         ((DriveAuthFragment)this.target).activityLauncher.launch(intent);
         return unit;
      }
      case 14:
         this.handleAvailability((Integer)value);
         return unit;
      case 15:
         this.handleNavigation((NavigationController)value);
         return unit;
      case 16: {
         DisplayItem item = (DisplayItem)value;
         MultiStateLoadingDialogFragment fragment = (MultiStateLoadingDialogFragment)this.target;
         StatusCardBinding binding = fragment.binding;
         RuntimeHelpers.checkNotNull(binding);
         TextView title = (TextView)binding.loadingTitle;
         RuntimeHelpers.checkExpression(title, "binding.loadingTitle");
         int titleId = item.titleId;
         // A zero resource id means there is no title: the view is set to GONE (8) so earlier text
         // is not left showing.
         if(titleId != 0) {
            title.setText(titleId);
            title.setVisibility(0);
         } else {
            title.setVisibility(8);
         }

         // The binding is read again and must still be present for the body.
         StatusCardBinding bodyBinding = fragment.binding;
         RuntimeHelpers.checkNotNull(bodyBinding);
         TextView body = (TextView)bodyBinding.loadingBody;
         RuntimeHelpers.checkExpression(body, "binding.loadingBody");
         int bodyId = item.bodyId;
         // Same rule as the title: zero hides the body, otherwise it shows the new text and
         // becomes VISIBLE (0).
         if(bodyId != 0) {
            body.setText(bodyId);
            body.setVisibility(0);
         } else {
            body.setVisibility(8);
         }

         return unit;
      }
      case 17:
         this.handleBoolean((Boolean)value);
         return unit;
      case 18:
         this.handleNavigation((NavigationController)value);
         return unit;
      case 19:
         this.handleNavigation((NavigationController)value);
         return unit;
      case 20:
         this.handleBoolean((Boolean)value);
         return unit;
      case 21:
         this.handleNavigation((NavigationController)value);
         return unit;
      case 22: {
         Void ignored = (Void)value;
         this.handleCompletion();
         return unit;
      }
      case 23:
         this.handleNavigation((NavigationController)value);
         return unit;
      case 24:
         this.handleNavigation((NavigationController)value);
         return unit;
      case 25:
         this.handleNavigation((NavigationController)value);
         return unit;
      case 26:
         this.handleNavigation((NavigationController)value);
         return unit;
      case 27:
         this.handleNavigation((NavigationController)value);
         return unit;
      case 28: {
         Void ignored = (Void)value;
         this.handleCompletion();
         return unit;
      }
      default: {
         // Reached for any caseId without its own case; the host must be a V4MainActivity.
         GardeLiaNavigationHost host = (GardeLiaNavigationHost)value;
         RuntimeHelpers.checkParameter(host, "$this$null");
         BaseViewModel viewModel = (GardeLiaViewModel)this.target;
         GardeLiaNavigation navigation = GardeLiaNavigation.navigateGardeLiaFour;
         int stability = GardeLiaViewModel.stability;
         // Inline auth navigation is emitted before the main view model is told to return to the
         // app.
         viewModel.navigationEvents.m(navigation);
         MainViewModel mainViewModel = ((V4MainActivity)host).getViewModel();
         MainNavAction action = MainNavAction.RETURN_TO_APP;
         mainViewModel.mainNavigation.m(action);
         return unit;
      }
      }
   }
}
