package app.restore3;

import ah.Intrinsics;

import ak.Function1;

import app.nav.args.ActionProceedToSetUpDriveInstructions;
import app.nav.args.ActionShowSimpleErrorDialog;

import bk.Lambda;

import com.welsarix.duomobile.R;

import e4.v_2;

import pj.Unit;

/**
 * Two shared instances. Variant 0 shows the Google sign-in failure dialog; any other variant
 * proceeds to the Drive setup instructions with false.
 */
public final class SignInFailureNavigation extends Lambda implements Function1 {
    public final static SignInFailureNavigation navigateOnFailure = new SignInFailureNavigation(0);
    public final static SignInFailureNavigation navigateOnDisabled = new SignInFailureNavigation(1);
    public final int variant;

    public SignInFailureNavigation(int variant) {
        super(1);
        this.variant = variant;
    }

    public final void navigate(v_2 withNavigationController) {
        switch (this.variant) {
            case 0:
                Intrinsics.G(withNavigationController, "$this$withNavigationController");
                withNavigationController.n(new ActionShowSimpleErrorDialog(R.string.google_sign_in_failure_title, R.string.google_sign_in_failure_desc));
                break;
            default:
                Intrinsics.G(withNavigationController, "$this$withNavigationController");
                withNavigationController.n(new ActionProceedToSetUpDriveInstructions(false));
                break;
        }
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                navigate((v_2) p1);
                return unit;
            default:
                navigate((v_2) p1);
                return unit;
        }
    }
}
