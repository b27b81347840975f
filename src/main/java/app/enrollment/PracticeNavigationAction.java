/*
 * Navigation event for a practice-screen button, holding the arguments and view model captured at
 * click time. invoke hands the NavController to navigate and returns Unit. navigate goes to the
 * approve action id for code 0, or the deny id for any other code, with no arguments and the view
 * model's navOptions.
 */
package app.enrollment;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PracticeNavigationAction extends Lambda implements Function1 {
    public final EnrollmentPracticeArgs $args;
    public final EnrollmentPracticeViewModel $viewModel;
    public final int action;

    public final void navigate(NavController $this$withNavigationController) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter($this$withNavigationController, "$this$withNavigationController");
                // These are raw navigation ids. PracticeButtonListener only posts this event when
                // the chosen id is non-zero.
                $this$withNavigationController.navigate(this.$args.approveButtonActionId, null, this.$viewModel.navOptions);
                return;
            default:
                Intrinsics.checkNotNullParameter($this$withNavigationController, "$this$withNavigationController");
                // Every code other than 0 is treated as deny, and PracticeButtonListener uses 1
                // for it.
                $this$withNavigationController.navigate(this.$args.denyButtonActionId, null, this.$viewModel.navOptions);
                return;
        }
    }

    @Override
    public final Object invoke(Object navigationController) {
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                navigate((NavController) navigationController);
                return unit;
            default:
                navigate((NavController) navigationController);
                return unit;
        }
    }

    public PracticeNavigationAction(EnrollmentPracticeArgs enrollmentPracticeArgs, EnrollmentPracticeViewModel enrollmentPracticeViewModel, int action) {
        super(1);
        this.action = action;
        this.$args = enrollmentPracticeArgs;
        this.$viewModel = enrollmentPracticeViewModel;
    }
}
