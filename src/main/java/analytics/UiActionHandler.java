/*
 * Implements one-argument callbacks whose behaviour is chosen by caseId. target holds the object
 * the callback acts on: a fragment, view model, view, logger, config controller or binding,
 * depending on the case. invoke casts its argument to the type that case expects. It then either
 * handles the value inline or forwards it to a helper grouped by argument type: navigateSafely for
 * navigation blocks, handleAvailability for integers, handleBoolean for flags, handleCompletion
 * for empty signals and handleNavigation for a NavController. The helpers switch on caseId again,
 * so a case and its helper must stay in step. Most cases return Unit, while case 1 returns a
 * Boolean.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MediatorLiveData;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Lambda;

import com.welsarix.duokit.accounts.OtpAccount;
import com.welsarix.duomobile.DuoMobileApplication;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.PushBarView;
import com.welsarix.duomobile.ui.add_account.AddAccountListItem;
import com.welsarix.duomobile.ui.add_account.AddAccountListItemViewModel;
import com.welsarix.duomobile.ui.auth_factor_change_details.CyraRenAccessPausedFragment;
import com.welsarix.duomobile.ui.auth_factor_change_details.CyraRenResponseFragment;
import com.welsarix.duomobile.ui.base.BackHandlingFragment;
import com.welsarix.duomobile.ui.dialog.MultiStateLoadingDialogFragment;
import com.welsarix.duomobile.ui.enrollment.AnalyticsDisclosureFragment;
import com.welsarix.duomobile.ui.enrollment.EnrollmentBackupSetUpDriveInfoFragment;
import com.welsarix.duomobile.ui.enrollment.EnrollmentCongratsFirstPushFragment;
import com.welsarix.duomobile.ui.inline_auth.GardeLiaFailedFragment;
import com.welsarix.duomobile.ui.main.V4MainActivity;
import kotlin.Triple;

import app.nav.args.ActionNavToAccounts;
import app.nav.args.ActionProceedToSetPasswordInstructions;
import app.nav.args.ActionSet3prPasswordEnrollment;
import app.nav.args.ActionTo3prSetPassword;
import app.nav.args.ActionToAccountNameInstructions;
import app.nav.args.ActionToEditAccount;

import app.accountlist2.PendingRequestCounts;

import app.addaccount.scan.AccountNameTrackedScreen;
import app.addaccount.scan.ActionGoToAccountActivation;
import app.addaccount.scan.ButtonState;

import app.cyraren.CyraRenViewModel;

import app.restore3.DriveAuthFragment;
import app.restore3.ThirdPartyRestoreCallToAction;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.TimeUnit;

import app.core.AppComponent;
import app.core.AppModule;

import app.ui.binding.ChoiceRowBinding;

import app.enrollment.BackupDriveInfoFragmentArgs;
import app.enrollment.BackupRouterViewModel;
import app.enrollment.EnrollmentPracticeDenyViewModel;
import app.enrollment.EnrollmentPracticeViewModel;
import app.enrollment.EnrollmentRouterViewModel;
import app.enrollment.EnrollmentStatusViewModel;
import app.enrollment.EnrollmentStepNavigationAction;
import app.enrollment.NotificationPermissionViewModel;
import app.enrollment.RestoreFlowDependencies;
import app.enrollment.RestoreSettingsViewModel;
import app.enrollment.ThirdPartyAccountLinkedViewModel;
import app.enrollment.ThirdPartyEnrollmentFragment;
import app.enrollment.ThirdPartyLinkedNavigation;

import restore.BaseSignInViewModel;

import kotlin.Unit;

import app.config.ConfigController;
import app.config.LaunchPrefs;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.analytics2.FileLogger;

import io.Trace;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import display.DisplayItem;

import app.gardelia.NavigationLambda;
import app.gardelia.GardeLiaViewModel;

import app.main.NavActionLambda;
import app.main.MainViewModel;

import unnamed.ContainerFlowCompleter;

// Each caseId selects one of the merged one-argument callbacks.
public final class UiActionHandler extends Lambda<Object> implements Function1<Object, Object> {
   /**
    * Fixed at construction and read by invoke and by every helper. Each helper's default branch
    * serves one particular case (12, 14, 20, 28 and 27). Routing any other caseId into a helper
    * therefore runs that default and casts target to the default's type.
    */
   public final int caseId;
   /**
    * Must match the type the chosen case casts it to; for example, caseId 4 needs a PushBarView. A
    * mismatch is not caught here; it throws ClassCastException only when the callback runs.
    */
   public final Object target;

   public UiActionHandler(int caseId, Object target) {
      // Arity 1 for the Lambda base, matching the single argument invoke accepts.
      super(1);
      this.caseId = caseId;
      this.target = target;
   }

   /**
    * Case 2 casts target to Fragment; the default branch serves case 12, casting to
    * BackHandlingFragment. Either runs the block on the fragment's NavController.
    */
   public final void navigateSafely(Function1 block) {
      Function1 navigation;
      Fragment fragment;
      NavController controller;
      switch(this.caseId) {
      case 2:
         navigation = block;
         fragment = (Fragment)this.target;
         controller = NavHostFragment.findNavController(fragment);
         navigation.invoke(controller);
         break;
      default:
         navigation = block;
         fragment = (BackHandlingFragment)this.target;
         controller = NavHostFragment.findNavController(fragment);
         navigation.invoke(controller);
      }

   }

   /**
    * Case 5 publishes the availability as its decimal string on a MediatorLiveData, so 2 becomes
    * "2" and a null Integer becomes "null" through String.valueOf(Object). The default branch,
    * reached as case 14 from invoke, treats target as a Fragment. It shows an error dialog through
    * the app module's config, passing the availability as the code together with 666 and null.
    */
   public final void handleAvailability(Integer availability) {
      switch(this.caseId) {
      case 5:
         ((MediatorLiveData)this.target).setValue(String.valueOf(availability));
         break;
      default:
         Fragment fragment = (Fragment)this.target;
         // The activity's Application must be the app's own application class; its component
         // supplies the AppModule whose config shows the dialog.
         AppModule store = ((AppComponent)((DuoMobileApplication)fragment.requireActivity().getApplication()).getAppComponent()).getAppModule();
         FragmentActivity activity = fragment.requireActivity();
         // Checking before unboxing means a null availability fails with this named check rather
         // than a bare NullPointerException on the next line.
         Intrinsics.checkNotNullExpressionValue(availability, "availability");
         int errorCode = availability;
         AppModule module = (AppModule)store;
         module.config.showErrorDialogFragment(activity, errorCode, 666, null);
      }

   }

   /**
    * Case 17 ignores the flag and always posts a step navigation action, built from the disclosure
    * fragment's presenter, onto that same presenter's event channel. The default branch, reached
    * as case 20, acts only on true. It reads didCreateAccount from the fragment's navigation
    * arguments and enqueues a ThirdPartyLinkedNavigation on the restore settings presenter; false
    * does nothing.
    */
   public final void handleBoolean(boolean enabled) {
      switch(this.caseId) {
      case 17:
         EnrollmentPracticeDenyViewModel viewModel = ((AnalyticsDisclosureFragment)this.target).getPresenter();
         EnrollmentStepNavigationAction action = new EnrollmentStepNavigationAction(viewModel, 0);
         viewModel.eventChannel.setValue(action);
         break;
      default:
         if(enabled) {
            EnrollmentBackupSetUpDriveInfoFragment fragment = (EnrollmentBackupSetUpDriveInfoFragment)this.target;
            BaseSignInViewModel signInViewModel = (RestoreSettingsViewModel)fragment.getPresenter();
            // requireArguments throws IllegalStateException if the fragment was created without an
            // arguments bundle.
            BackupDriveInfoFragmentArgs args = BackupDriveInfoFragmentArgs.fromBundle(fragment.requireArguments());
            ThirdPartyLinkedNavigation navigation = new ThirdPartyLinkedNavigation(args.didCreateAccount);
            signInViewModel.enqueueAction(navigation);
         }
      }

   }

   /**
    * Cases 9, 10 and 22 each hand their fragment to a new ContainerFlowCompleter. The default
    * branch, reached as case 28, closes the hosting activity and removes its task instead.
    */
   public final void handleCompletion() {
      switch(this.caseId) {
      case 9:
         new ContainerFlowCompleter().complete((CyraRenAccessPausedFragment)this.target);
         break;
      case 10:
         new ContainerFlowCompleter().complete((CyraRenResponseFragment)this.target);
         break;
      case 22:
         new ContainerFlowCompleter().complete((EnrollmentCongratsFirstPushFragment)this.target);
         break;
      default:
         Activity activity = ((GardeLiaFailedFragment)this.target).requireActivity();
         // Skipped while the activity is already finishing, so a repeated signal does not call
         // finishAndRemoveTask a second time.
         if(!activity.isFinishing()) {
            activity.finishAndRemoveTask();
         }
      }

   }

   /**
    * Each case reads state from target, builds directions from it and navigates the given
    * controller there. The default branch serves case 27.
    */
   public final void handleNavigation(NavController controller) {
      // Used as the address in cases 15 and 21 when getBackupAccountName returns null, so the
      // directions never receive a null address.
      String fallback = "";
      switch(this.caseId) {
      case 7: {
         Intrinsics.checkNotNullParameter(controller, "$this$withNavigationController");
         AccountNameTrackedScreen screen = (AccountNameTrackedScreen)this.target;
         String pkey = screen.accountPkey;
         Intrinsics.checkNotNullParameter(pkey, "pkey");
         controller.navigate(new ActionToEditAccount(pkey, screen.isFirstAccount));
         break;
      }
      case 8: {
         Intrinsics.checkNotNullParameter(controller, "$this$withNavigationController");
         AddAccountListItem item = ((AddAccountListItemViewModel)this.target).addAccountListItem;
         Intrinsics.checkNotNullParameter(item, "accountActivationItem");
         controller.navigate(new ActionGoToAccountActivation(item));
         break;
      }
      case 11:
         Intrinsics.checkNotNullParameter(controller, "$this$withNavigationController");
         // canQuarantine alone decides between the quarantine information screen and the auth
         // factor change details screen.
         if(((CyraRenViewModel)this.target).canQuarantine()) {
            controller.navigate(new ActionOnlyNavDirections(R.id.action_open_quarantine_information_screen));
         } else {
            controller.navigate(new ActionOnlyNavDirections(R.id.action_open_auth_factor_change_details));
         }
         break;
      case 15: {
         Intrinsics.checkNotNullParameter(controller, "$this$withNavigationController");
         String email = ((ThirdPartyRestoreCallToAction)this.target).restoreSettings.getBackupAccountName();
         String address = email != null ? email : fallback;
         // The two flags are fixed to true and false here. Case 21 builds the same directions with
         // false and the view model's didCreateAccount instead.
         controller.navigate(new ActionProceedToSetPasswordInstructions(address, true, false));
         break;
      }
      case 18: {
         Intrinsics.checkNotNullParameter(controller, "$this$withNavigationController");
         EnrollmentPracticeViewModel viewModel = (EnrollmentPracticeViewModel)this.target;
         // The click is tracked before navigating, so the close event is recorded even if navigate
         // throws.
         viewModel.trackButtonClick(viewModel, "close", MapsKt.emptyMap());
         controller.navigate(new ActionNavToAccounts(null, false));
         break;
      }
      case 19: {
         Intrinsics.checkNotNullParameter(controller, "$this$withNavigationController");
         EnrollmentStatusViewModel viewModel = (EnrollmentStatusViewModel)this.target;
         boolean backupAndAccountAlreadyExist = viewModel.backupAndAccountAlreadyExist;
         controller.navigate(new ActionTo3prSetPassword(true, backupAndAccountAlreadyExist, viewModel.didCreateAccount));
         break;
      }
      case 21: {
         Intrinsics.checkNotNullParameter(controller, "$this$withNavigationController");
         RestoreSettingsViewModel viewModel = (RestoreSettingsViewModel)this.target;
         String email = viewModel.restoreSettings.getBackupAccountName();
         String address = email != null ? email : fallback;
         boolean didCreateAccount = viewModel.didCreateAccount;
         controller.navigate(new ActionProceedToSetPasswordInstructions(address, false, didCreateAccount));
         break;
      }
      case 23: {
         Intrinsics.checkNotNullParameter(controller, "$this$withNavigationController");
         BackupRouterViewModel viewModel = (BackupRouterViewModel)this.target;
         // Cases 23 and 25 let the router pick the destination for a DUO_ACCOUNT, based on whether
         // notification permission was granted.
         controller.navigate(viewModel.router.navigateForAccount(OtpAccount.AccountType.DUO_ACCOUNT, viewModel.notificationPermissionGranted));
         break;
      }
      case 24:
         Intrinsics.checkNotNullParameter(controller, "$this$withNavigationController");
         controller.navigate(((NotificationPermissionViewModel)this.target).router.resolveDestination(OtpAccount.AccountType.DUO_ACCOUNT));
         break;
      case 25: {
         Intrinsics.checkNotNullParameter(controller, "$this$withNavigationController");
         EnrollmentRouterViewModel viewModel = (EnrollmentRouterViewModel)this.target;
         controller.navigate(viewModel.router.navigateForAccount(OtpAccount.AccountType.DUO_ACCOUNT, viewModel.notificationPermissionGranted));
         break;
      }
      case 26: {
         Intrinsics.checkNotNullParameter(controller, "$this$withNavigationController");
         RestoreFlowDependencies routing = ((ThirdPartyAccountLinkedViewModel)this.target).routing;
         // When there are accounts to restore, goes to password enrollment with true. Otherwise
         // the router resolves the destination for a THIRD_PARTY_ACCOUNT.
         controller.navigate(routing.restoreFlow.hasAccountsToRestore() ? new ActionSet3prPasswordEnrollment(true) : routing.router.resolveDestination(OtpAccount.AccountType.THIRD_PARTY_ACCOUNT));
         break;
      }
      default: {
         // Case 27: pairingKey and accountType must both be non-null, or the checks below throw
         // before any navigation happens.
         Intrinsics.checkNotNullParameter(controller, "$this$withNavigationController");
         ThirdPartyEnrollmentFragment fragment = (ThirdPartyEnrollmentFragment)this.target;
         String pairingKey = fragment.pairingKey;
         Intrinsics.checkNotNullParameter(pairingKey, "pkey");
         OtpAccount.AccountType accountType = fragment.accountType;
         Intrinsics.checkNotNullParameter(accountType, "accountType");
         controller.navigate(new ActionToAccountNameInstructions(pairingKey, accountType));
      }
      }

   }

   /**
    * Casts value to the type the case expects, so a value of the wrong type throws
    * ClassCastException. Cases that forward to a helper rely on that helper's own switch reaching
    * the same caseId.
    */
   @Override
   public Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      // Starts false and is set true only in case 1, when a log line is old enough to prune.
      boolean pruned = false;
      switch(this.caseId) {
      case 0:
         Triple event = (Triple)value;
         Intrinsics.checkNotNullParameter(null, "$dstr$eventType$eventProperties$userProperties");
         throw null;
      case 1: {
         String line = (String)value;
         Intrinsics.checkNotNullParameter(line, "$this$pruneIfNeeded");
         FileLogger logger = (FileLogger)this.target;
         // Lines whose bracketed timestamp is three or more days old, or cannot be parsed, are pruned.
         boolean result = true;
         try {
            // For a line "[T] message" the timestamp is T. A line without ']' makes indexOf return
            // -1, so substring throws, and the catch leaves result at true.
            String timestamp = line.substring(1, StringsKt.indexOf(line, "]", 0, false));
            Intrinsics.checkNotNullExpressionValue(timestamp, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Object formatter = logger.formatter.getValue();
            Intrinsics.checkNotNullExpressionValue(formatter, "<get-formatter>(...)");
            // The parsed local time is taken as UTC, so both sides of the comparison are epoch
            // milliseconds.
            long loggedAt = LocalDateTime.parse(timestamp, (DateTimeFormatter)formatter).toInstant(ZoneOffset.UTC).toEpochMilli();
            long now = logger.clock.currentTimeMillis();
            // toDays truncates. A gap of 71 hours gives 2 and keeps the line, while exactly 72
            // hours gives 3 and prunes it. A timestamp in the future gives a negative gap and is
            // kept.
            if(TimeUnit.MILLISECONDS.toDays(now - loggedAt) >= 3L) {
               Trace.event();
               pruned = true;
            } else {
               Trace.event();
            }

            // Reached only after a successful parse, so result then reflects the age test instead
            // of its default of true.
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
         // Adjusts remote config fetching. The minimum fetch interval drops to 0 when launch prefs
         // are already loaded, or when the stored config version differs from the last launched
         // one.
         FirebaseRemoteConfigSettings.Builder settings = (FirebaseRemoteConfigSettings.Builder)value;
         Intrinsics.checkNotNullParameter(settings, "$this$remoteConfigSettings");
         LaunchPrefs prefs = ((ConfigController)this.target).launchPrefs;
         if(!prefs.loaded) {
            int lastLaunchedVersion = prefs.lastLaunchedVersion;
            int configVersion = prefs.configVersion;
            // Same version as last launch: keep the default fetch interval.
            if(configVersion == lastLaunchedVersion) {
               return unit;
            }

            // Saves configVersion under last_launched_app_version before the interval is zeroed
            // below.
            prefs.prefs.edit().putInt("last_launched_app_version", configVersion).apply();
         }

         settings.setMinimumFetchIntervalInSeconds(0L);
         return unit;
      }
      case 4: {
         // All three pending counts are copied on each update, so the push bar always reflects a
         // single PendingRequestCounts snapshot.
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
         // The activation screen's binding (variant 1: the Next button is titleView); no built
         // screen holds one, so target is the binding itself.
         ChoiceRowBinding binding = (ChoiceRowBinding)this.target;
         Intrinsics.checkNotNull(binding);
         ((Button)binding.titleView).setEnabled(state.nextButtonEnabled);
         return unit;
      }
      case 7:
         this.handleNavigation((NavController)value);
         return unit;
      case 8:
         this.handleNavigation((NavController)value);
         return unit;
      case 9: {
         // The Void argument carries nothing; caseId alone selects which fragment is completed.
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
         this.handleNavigation((NavController)value);
         return unit;
      case 12:
         this.navigateSafely((Function1)value);
         return unit;
      case 13: {
         // Hands the intent to the fragment's activity launcher, which must already be registered
         // when this runs.
         Intent intent = (Intent)value;
         Intrinsics.checkNotNullParameter(intent, "it");
         ((DriveAuthFragment)this.target).getActivityLauncher().launch(intent);
         return unit;
      }
      case 14:
         this.handleAvailability((Integer)value);
         return unit;
      case 15:
         this.handleNavigation((NavController)value);
         return unit;
      case 16: {
         DisplayItem item = (DisplayItem)value;
         MultiStateLoadingDialogFragment fragment = (MultiStateLoadingDialogFragment)this.target;
         View binding = fragment.requireView();
         TextView title = (TextView)binding.findViewById(R.id.loading_title);
         Intrinsics.checkNotNullExpressionValue(title, "binding.loadingTitle");
         int titleId = item.titleId;
         // A resource id of 0 hides the view with GONE, so it takes no layout space. For example,
         // titleId 0 with a nonzero bodyId shows only the body.
         if(titleId != 0) {
            title.setText(titleId);
            title.setVisibility(View.VISIBLE);
         } else {
            title.setVisibility(View.GONE);
         }

         View bodyBinding = fragment.requireView();
         TextView body = (TextView)bodyBinding.findViewById(R.id.loading_body);
         Intrinsics.checkNotNullExpressionValue(body, "binding.loadingBody");
         int bodyId = item.bodyId;
         if(bodyId != 0) {
            body.setText(bodyId);
            body.setVisibility(View.VISIBLE);
         } else {
            body.setVisibility(View.GONE);
         }

         return unit;
      }
      case 17:
         this.handleBoolean((Boolean)value);
         return unit;
      case 18:
         this.handleNavigation((NavController)value);
         return unit;
      case 19:
         this.handleNavigation((NavController)value);
         return unit;
      case 20:
         this.handleBoolean((Boolean)value);
         return unit;
      case 21:
         this.handleNavigation((NavController)value);
         return unit;
      case 22: {
         Void ignored = (Void)value;
         this.handleCompletion();
         return unit;
      }
      case 23:
         this.handleNavigation((NavController)value);
         return unit;
      case 24:
         this.handleNavigation((NavController)value);
         return unit;
      case 25:
         this.handleNavigation((NavController)value);
         return unit;
      case 26:
         this.handleNavigation((NavController)value);
         return unit;
      case 27:
         this.handleNavigation((NavController)value);
         return unit;
      case 28: {
         Void ignored = (Void)value;
         this.handleCompletion();
         return unit;
      }
      default: {
         // Any caseId not matched above lands here. It posts navigateGardeLiaFour on the view
         // model's event channel, then RETURN_TO_APP on the host activity's main view model, in
         // that order.
         V4MainActivity host = (V4MainActivity)value;
         Intrinsics.checkNotNullParameter(host, "$this$null");
         GardeLiaViewModel viewModel = (GardeLiaViewModel)this.target;
         NavigationLambda navigation = NavigationLambda.navigateGardeLiaFour;
         viewModel.eventChannel.setValue(navigation);
         MainViewModel mainViewModel = host.getMainViewModel();
         NavActionLambda action = NavActionLambda.RETURN_TO_APP;
         mainViewModel.navigationChannel.setValue(action);
         return unit;
      }
      }
   }
}
