/*
 * Navigation event posted by the analytics disclosure screen's continue button. Whatever its
 * action code, invoke hands the NavController to navigate, which opens the almost-there
 * destination that EnrollmentNavigationFactory picks for the view model's account type. invoke
 * then returns Unit.
 */
package app.enrollment;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EnrollmentStepNavigationAction extends Lambda implements Function1 {
    public final EnrollmentPracticeDenyViewModel $viewModel;
    public final int action;

    public final void navigate(NavController $this$withNavigationController) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter($this$withNavigationController, "$this$withNavigationController");
                // accountType is read when the event runs, not when it is created, so the view
                // model's value at that moment is the one used.
                $this$withNavigationController.navigate(EnrollmentNavigationFactory.almostThereDestination(this.$viewModel.accountType));
                return;
            default:
                Intrinsics.checkNotNullParameter($this$withNavigationController, "$this$withNavigationController");
                $this$withNavigationController.navigate(EnrollmentNavigationFactory.almostThereDestination(this.$viewModel.accountType));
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

    /**
     * super(1) marks this as a one-argument Kotlin function.
     */
    public EnrollmentStepNavigationAction(EnrollmentPracticeDenyViewModel enrollmentPracticeDenyViewModel, int action) {
        super(1);
        this.action = action;
        this.$viewModel = enrollmentPracticeDenyViewModel;
    }
}
