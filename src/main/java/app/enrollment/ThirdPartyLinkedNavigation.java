/*
 * A one-argument Kotlin lambda run on a NavController and returning Unit. The linked flag is fixed
 * at construction, so every call on one instance takes the same branch.
 */
package app.enrollment;

import androidx.navigation.NavController;

import com.welsarix.duomobile.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Navigates to the account-linked screen when linked, otherwise pops back to the accounts list.
 */
public final class ThirdPartyLinkedNavigation extends Lambda<Unit> implements Function1<NavController, Unit> {
    public final boolean linked;

    public ThirdPartyLinkedNavigation(boolean z) {
        super(1);
        this.linked = z;
    }

    @Override
    public final Unit invoke(NavController withNavigationController) {
        Intrinsics.checkNotNullParameter(withNavigationController, "$this$withNavigationController");
        if (this.linked) {
            // A fresh args bundle is built on each call, and null NavOptions keeps the
            // destination's default navigation options.
            withNavigationController.navigate(R.id.enrollment_3p_account_linked_destination, new EnrollmentThirdPartyAccountLinkedFragmentArgs().toBundle(), null);
        } else {
            // inclusive false keeps nav_accounts on the stack. The boolean result, which is false
            // when nav_accounts is not on the back stack, is ignored.
            withNavigationController.popBackStack(R.id.nav_accounts, false);
        }
        return Unit.INSTANCE;
    }
}
