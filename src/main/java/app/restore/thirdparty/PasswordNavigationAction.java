/*
 * Function object with two behaviours, picked by kind. Kind 0 records a provisioning outcome event
 * through the view model's tracker. Any other kind takes a NavController and picks where the
 * set-password flow goes next from three view-model flags: enrollmentFlow,
 * backupAndAccountAlreadyExist and didCreateAccount.
 */
package app.restore.thirdparty;

import android.os.Bundle;

import com.welsarix.duomobile.R;

import kotlin.jvm.internal.Intrinsics;

import analytics.events.ProvisioningOutcomeEvent;

import app.enrollment.EnrollmentThirdPartyAccountLinkedFragmentArgs;

import app.nav.args.ActionSetPasswordSuccessfully;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavController;

import kotlin.Unit;

public final class PasswordNavigationAction extends Lambda implements Function1 {
    public final int kind;
    public final SetPasswordViewModel viewModel;

    public PasswordNavigationAction(SetPasswordViewModel setPasswordViewModel, int kind) {
        super(1);
        this.kind = kind;
        this.viewModel = setPasswordViewModel;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SetPasswordViewModel setPasswordViewModel = this.viewModel;
        switch (kind) {
            case 0:
                // The argument (the back press's view model) is not read.
                ProvisioningOutcomeEvent event = new ProvisioningOutcomeEvent(2);
                setPasswordViewModel.outcomeTracker.trackEvent(setPasswordViewModel, event);
                return unit;
            default:
                // Check order matters here. When enrollmentFlow and both other flags are true, the
                // pop back to nav_accounts wins and the linked-account screen is not shown.
                NavController withNavigationController = (NavController) obj;
                Intrinsics.checkNotNullParameter(withNavigationController, "$this$withNavigationController");
                boolean enrollmentFlow = setPasswordViewModel.enrollmentFlow;
                if (enrollmentFlow && setPasswordViewModel.backupAndAccountAlreadyExist) {
                    withNavigationController.popBackStack(R.id.nav_accounts, false);
                } else if (enrollmentFlow && setPasswordViewModel.didCreateAccount) {
                    Bundle bundle = new EnrollmentThirdPartyAccountLinkedFragmentArgs().toBundle();
                    int destinationId = R.id.enrollment_3p_account_linked_destination;
                    withNavigationController.navigate(destinationId, bundle, null);
                } else {
                    if (enrollmentFlow) {
                        // Reached in the enrollment flow when neither other flag is set; this
                        // shows the password-set title, description, illustration and a next
                        // button.
                        withNavigationController.navigate(new ActionSetPasswordSuccessfully(R.string.title_password_set, R.string.description_password_set, R.drawable.ill_password_set, R.string.restore_button_next));
                    } else {
                        // Pops back to the backup-found screen when it is on the back stack.
                        try {
                            // getBackStackEntry throws when the destination is absent, which moves
                            // control to the catch block. Otherwise the pop is inclusive and
                            // removes that screen as well.
                            withNavigationController.getBackStackEntry(R.id.backup_found_destination);
                            withNavigationController.popBackStack(R.id.backup_found_destination, true);
                        } catch (Exception unused) {
                            // The fallback pops up to and including nav_3pr_set_password.
                            withNavigationController.popBackStack(R.id.nav_3pr_set_password, true);
                        }
                    }
                }
                return unit;
        }
    }
}
