/*
 * Navigates a NavController to stored NavDirections, with the variant fixed at construction
 * choosing how. Variant 0 navigates only while the accounts destination is current. Variant 1
 * first navigates to the accounts screen and then to the directions. Every other variant navigates
 * straight away. invoke casts its argument to NavController for every variant and returns Unit.
 */
package app.accountlist2;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;

import com.welsarix.duomobile.R;

import app.nav.args.ActionFactoriesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigateToDirections extends Lambda<Object> implements Function1<Object, Object> {
    public final int variant;
    /**
     * Fixed at construction and used as the target in every branch of applyTo.
     */
    public final NavDirections directions;

    public NavigateToDirections(NavDirections directions, int i) {
        super(1);
        variant = i;
        this.directions = directions;
    }

    public final void applyTo(NavController navController) {
        int variant = this.variant;
        NavDirections directions = this.directions;
        switch (variant) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(navController, "$this$withNavigationController");
                    Intrinsics.checkNotNullParameter(directions, "toDirections");
                    // Only navigate while the accounts screen is showing
                    NavDestination destination = navController.getCurrentDestination();
                    // With no current destination, or any destination other than the accounts
                    // screen, nothing happens.
                    if (destination != null && destination.getId() == R.id.nav_accounts) {
                        navController.navigate(directions);
                    }
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(navController, "$this$withNavigationController");
                // The two navigations run in this order, so the target is pushed after the
                // accounts destination.
                navController.navigate(ActionFactoriesKt.actionNavToAccounts(null, 3));
                navController.navigate(directions);
                return;
            default:
                Intrinsics.checkNotNullParameter(navController, "$this$withNavigationController");
                navController.navigate(directions);
                return;
        }
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                applyTo((NavController) o);
                return unit;
            case 1:
                applyTo((NavController) o);
                return unit;
            default:
                applyTo((NavController) o);
                return unit;
        }
    }
}
