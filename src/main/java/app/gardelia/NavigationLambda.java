/*
 * Navigation callbacks applied to a NavController, exposed as four shared instances that differ
 * only in their variant number. Invoking any of them casts the argument to NavController and pops
 * the back stack up to and including the inline_auth_navigation destination, so all four variants
 * have the same effect. invoke always returns Unit.
 */
package app.gardelia;

import kotlin.jvm.internal.Intrinsics;

import com.welsarix.duomobile.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavController;
import kotlin.Unit;

public final class NavigationLambda extends Lambda implements Function1 {
    public final int variant;
    /**
     * Variants 0 to 3 map to these four constants; any variant outside 0 to 2 falls into the
     * default branches.
     */
    public static final NavigationLambda navigateGardeLiaOne = new NavigationLambda(0);
    public static final NavigationLambda navigateGardeLiaTwo = new NavigationLambda(1);
    public static final NavigationLambda navigateGardeLiaThree = new NavigationLambda(2);
    public static final NavigationLambda navigateGardeLiaFour = new NavigationLambda(3);

    public NavigationLambda(int variant) {
        super(1);
        this.variant = variant;
    }

    public final void popGardeLiaNavigation(NavController navigationController) {
        switch (this.variant) {
            case 0:
                // A null controller fails this check and throws before any pop happens.
                Intrinsics.checkNotNullParameter(navigationController, "$this$withNavigationController");
                // Passing true as the inclusive flag removes the inline_auth_navigation
                // destination itself along with everything above it; if that destination is not on
                // the back stack, nothing is popped.
                navigationController.popBackStack(R.id.inline_auth_navigation, true);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(navigationController, "$this$withNavigationController");
                navigationController.popBackStack(R.id.inline_auth_navigation, true);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(navigationController, "$this$withNavigationController");
                navigationController.popBackStack(R.id.inline_auth_navigation, true);
                return;
            default:
                Intrinsics.checkNotNullParameter(navigationController, "$this$withNavigationController");
                navigationController.popBackStack(R.id.inline_auth_navigation, true);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                popGardeLiaNavigation((NavController) obj);
                break;
            case 1:
                popGardeLiaNavigation((NavController) obj);
                break;
            case 2:
                popGardeLiaNavigation((NavController) obj);
                break;
            default:
                popGardeLiaNavigation((NavController) obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
