/*
 * Navigation events expressed as functions of NavController and posted through a view model's
 * eventChannel. Two shared instances exist: variant 0 goes to the account-not-found destination,
 * and any other variant goes to the details screen with quarantine ability. invoke casts its
 * argument to NavController and calls navigate, which picks the action id by variant and wraps it
 * in ActionOnlyNavDirections.
 */
package app.cyraren;

import kotlin.jvm.internal.Intrinsics;

import com.welsarix.duomobile.R;

public final class NavigationActionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NavigationActionHandler ACCOUNT_NOT_FOUND = new NavigationActionHandler(0);
    public static final NavigationActionHandler OPEN_DETAILS_WITH_QUARANTINE = new NavigationActionHandler(1);
    public final int variant;

    public NavigationActionHandler(int variant) {
        super(1);
        this.variant = variant;
    }

    public final void navigate(androidx.navigation.NavController navigationController) {
        int variant = this.variant;
        switch (variant) {
            case 0:
                // A null controller throws before any navigation happens.
                Intrinsics.checkNotNullParameter(navigationController, "$this$withNavigationController");
                navigationController.navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.action_to_account_not_found));
                return;
            default:
                Intrinsics.checkNotNullParameter(navigationController, "$this$withNavigationController");
                navigationController.navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.action_open_details_with_quarantine_ability));
                return;
        }
    }

    @Override
    public final Object invoke(Object p1) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int p1Int = this.variant;
        // Both branches make the same navigate call; the choice by variant happens inside
        // navigate.
        switch (p1Int) {
            case 0:
                break;
            default:
                this.navigate((androidx.navigation.NavController) p1);
                return unit;
        }
        this.navigate((androidx.navigation.NavController) p1);
        return unit;
    }
}
