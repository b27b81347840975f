/*
 * Two shared one-argument functions that navigate a NavController. Variant 0 opens a simple error
 * dialog with the sign-in failure title and description, and any other variant opens the
 * set-up-Drive instructions with a false flag. invoke casts its argument to NavController and
 * returns Unit once navigation is done.
 */
package app.restore3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import app.nav.args.ActionProceedToSetUpDriveInstructions;
import app.nav.args.ActionShowSimpleErrorDialog;

import kotlin.jvm.internal.Lambda;

import com.welsarix.duomobile.R;

import androidx.navigation.NavController;

import kotlin.Unit;

public final class SignInFailureNavigation extends Lambda implements Function1 {
    public final static SignInFailureNavigation navigateOnFailure = new SignInFailureNavigation(0);
    public final static SignInFailureNavigation navigateOnDisabled = new SignInFailureNavigation(1);
    public final int variant;

    public SignInFailureNavigation(int variant) {
        // Arity 1 matches Function1, whose invoke this class implements.
        super(1);
        this.variant = variant;
    }

    public final void navigate(NavController withNavigationController) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(withNavigationController, "$this$withNavigationController");
                withNavigationController.navigate(new ActionShowSimpleErrorDialog(R.string.google_sign_in_failure_title, R.string.google_sign_in_failure_desc));
                break;
            default:
                Intrinsics.checkNotNullParameter(withNavigationController, "$this$withNavigationController");
                withNavigationController.navigate(new ActionProceedToSetUpDriveInstructions(false));
                break;
        }
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                navigate((NavController) p1);
                return unit;
            default:
                navigate((NavController) p1);
                return unit;
        }
    }
}
