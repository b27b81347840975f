package analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import com.welsarix.duokit.accounts.OtpAccount;
import com.welsarix.duomobile.R;

import app.nav.args.ActionProceedToSetPasswordInstructions;
import app.cyraren.CyraRenViewModel;
import app.restore3.ThirdPartyRestoreCallToAction;
import app.enrollment.NotificationPermissionViewModel;
import app.enrollment.RestoreSettingsViewModel;

// Each caseId selects one of the merged one-argument callbacks.
public final class UiActionHandler extends Lambda<Object> implements Function1<Object, Object> {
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
    * Each case casts target to its own type; the default branch serves case 24.
    */
   public final void handleNavigation(NavController controller) {
      // Used when the restore settings hold no email, so the actions never receive a null address.
      String fallback = "";
      switch(this.caseId) {
      case 11:
         Intrinsics.checkNotNullParameter(controller, "$this$withNavigationController");
         // The quarantine information screen takes precedence whenever quarantine is possible.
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
         controller.navigate(new ActionProceedToSetPasswordInstructions(address, true, false));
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
      default:
         Intrinsics.checkNotNullParameter(controller, "$this$withNavigationController");
         controller.navigate(((NotificationPermissionViewModel)this.target).router.resolveDestination(OtpAccount.AccountType.DUO_ACCOUNT));
         break;
      }

   }

   /**
    * Every case navigates. Returns Unit.
    */
   @Override
   public Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      switch(this.caseId) {
      default:
         this.handleNavigation((NavController)value);
         return unit;
      }
   }
}
