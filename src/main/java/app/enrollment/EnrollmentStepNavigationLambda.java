/*
 * A one-argument function that navigates a NavController to one of a step's two button
 * destinations, using the transition animations of the owning EnrollmentStepViewModel. mode 0
 * selects button1ActionId and any other mode selects button2ActionId, which is how navigateButton1
 * and navigateButton2 build their events.
 */
package app.enrollment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavController;
import kotlin.Unit;

public final class EnrollmentStepNavigationLambda extends Lambda implements Function1 {
  public final int mode;
  public final EnrollmentStepFragmentArgs args;
  public final EnrollmentStepViewModel viewModel;

  public EnrollmentStepNavigationLambda(EnrollmentStepFragmentArgs args, EnrollmentStepViewModel enrollmentStepViewModel, int mode) {
  super(1);
    this.mode = mode;
  this.args = args;
  this.viewModel = enrollmentStepViewModel;
}

   public void navigate(NavController $this$withNavigationController) {
     switch (this.mode) {
       case 0:
         Intrinsics.checkNotNullParameter($this$withNavigationController, "$this$withNavigationController");
         // Passes no arguments Bundle, so the destination receives only the navigation options.
         $this$withNavigationController.navigate(this.args.button1ActionId, null, this.viewModel.navOptions);
         break;
       default:
         Intrinsics.checkNotNullParameter($this$withNavigationController, "$this$withNavigationController");
         $this$withNavigationController.navigate(this.args.button2ActionId, null, this.viewModel.navOptions);
         break;
     }
   }

  @Override
  public Object invoke(Object obj) {
    // Both branches make the same navigate call, which itself picks the destination by mode, and
    // the result is always Unit.
    Unit unit = Unit.INSTANCE;
    switch (this.mode) {
      case 0:
        navigate((NavController) obj);
        return unit;
      default:
        navigate((NavController) obj);
        return unit;
    }
  }
}
