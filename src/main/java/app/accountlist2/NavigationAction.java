/*
 * Provides shared navigation actions as singletons, each a variant of one Function1. Variants 0,
 * 2, 3 and 4 take a NavController and return Unit. Variant 0 pops the loading dialog only while it
 * is current, and the other three navigate to fixed actions. Variant 1 instead takes a Fragment
 * and returns its activity as an AccountListHost.
 */
package app.accountlist2;

import androidx.fragment.app.Fragment;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.welsarix.duomobile.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigationAction extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * Each singleton holds only its variant, so one instance can serve every caller.
     */
    public static final NavigationAction DISMISS_LOADING_DIALOG = new NavigationAction(0);
    public static final NavigationAction HOST_PROVIDER = new NavigationAction(1);
    public static final NavigationAction GO_TO_WELCOME = new NavigationAction(2);
    public static final NavigationAction OPEN_REVIEW_PROMPT = new NavigationAction(3);
    public static final NavigationAction ADD_ACCOUNT = new NavigationAction(4);
    public final int variant;

    public NavigationAction(int i) {
        super(1);
        variant = i;
    }

    /**
     * invoke never sends variant 1 here; variant 4 is handled by the default branch.
     */
    public final void applyTo(NavController navController) {
        switch (variant) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(navController, "$this$withNavigationController");
                    NavDestination destination = navController.getCurrentDestination();
                    // The pop happens only while the loading dialog is current, so a second call
                    // finds another destination and does nothing.
                    if (destination != null && destination.getId() == R.id.nav_main_networking_loading_dialog) {
                        navController.popBackStack();
                    }
                    return;
                }
            case 2:
                Intrinsics.checkNotNullParameter(navController, "$this$withNavigationController");
                navController.navigate(new ActionOnlyNavDirections(R.id.action_go_to_welcome_screen));
                return;
            case 3:
                Intrinsics.checkNotNullParameter(navController, "$this$withNavigationController");
                navController.navigate(new ActionOnlyNavDirections(R.id.action_open_review_soft_prompt));
                return;
            default:
                Intrinsics.checkNotNullParameter(navController, "$this$withNavigationController");
                navController.navigate(new ActionOnlyNavDirections(R.id.action_accounts_to_add_account_type_picker));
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
                {
                    Fragment fragment = (Fragment) o;
                    Intrinsics.checkNotNullParameter(fragment, "$this$null");
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached, and the cast fails if the activity is not an AccountListHost.
                    return (AccountListHost) fragment.requireActivity();
                }
            case 2:
                applyTo((NavController) o);
                return unit;
            case 3:
                applyTo((NavController) o);
                return unit;
            default:
                applyTo((NavController) o);
                return unit;
        }
    }
}
