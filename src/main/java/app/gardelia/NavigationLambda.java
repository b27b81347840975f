package app.gardelia;

import com.welsarix.duomobile.R;

import ah.g_2;
import ak.k_2;
import bk.l_2;
import e4.v_2;
import pj.n_2;

/**
 * Four shared instances that behave identically. Every branch passes R.id.inline_auth_navigation
 * and true to the controller's q method, so the instances differ only in identity.
 */
public final class NavigationLambda extends l_2 implements k_2 {
    public final int variant;
    public static final NavigationLambda navigateGardeLiaOne = new NavigationLambda(0);
    public static final NavigationLambda navigateGardeLiaTwo = new NavigationLambda(1);
    public static final NavigationLambda navigateGardeLiaThree = new NavigationLambda(2);
    public static final NavigationLambda navigateGardeLiaFour = new NavigationLambda(3);

    public NavigationLambda(int variant) {
        super(1);
        this.variant = variant;
    }

    public final void popGardeLiaNavigation(v_2 navigationController) {
        switch (this.variant) {
            case 0:
                g_2.G(navigationController, "$this$withNavigationController");
                navigationController.q(R.id.inline_auth_navigation, true);
                return;
            case 1:
                g_2.G(navigationController, "$this$withNavigationController");
                navigationController.q(R.id.inline_auth_navigation, true);
                return;
            case 2:
                g_2.G(navigationController, "$this$withNavigationController");
                navigationController.q(R.id.inline_auth_navigation, true);
                return;
            default:
                g_2.G(navigationController, "$this$withNavigationController");
                navigationController.q(R.id.inline_auth_navigation, true);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                popGardeLiaNavigation((v_2) obj);
                break;
            case 1:
                popGardeLiaNavigation((v_2) obj);
                break;
            case 2:
                popGardeLiaNavigation((v_2) obj);
                break;
            default:
                popGardeLiaNavigation((v_2) obj);
                break;
        }
        return n_2.a;
    }
}
