/*
 * Models the bluetooth enablement screen's navigation steps as six shared function objects told
 * apart by an index. Index 0 receives a Fragment and completes the surrounding container flow.
 * Indexes 1 to 5 receive a NavController and pass it to navigate, which picks the destination. The
 * view model and click listener post constants 1 to 5, so the same instances are reused for every
 * event.
 */
package app.bluetooth.enablement;

import kotlin.jvm.functions.Function1;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.push_os_logon.BluetoothPermissionType;

import androidx.navigation.NavController;

import app.nav.args.ActionToWhyIsBluetoothPermissionRequired;

import kotlin.Unit;

import unnamed.ContainerFlowCompleter;

// Navigation steps posted by the bluetooth enablement screen.
public final class NavigationAction extends Lambda implements Function1 {

    /**
     * Only this constant expects a Fragment; the other five expect a NavController.
     */
    public static final NavigationAction ON_FRAGMENT_VIEW = new NavigationAction(0);

    public static final NavigationAction SHOW_PERMISSION_INFO = new NavigationAction(1);

    public static final NavigationAction ALLOW_ONE_TIME = new NavigationAction(2);

    public static final NavigationAction SETTINGS_ENABLED = new NavigationAction(3);

    public static final NavigationAction DENIED_PERMISSIONS = new NavigationAction(4);

    public static final NavigationAction SUPPRESSED_LOGIN = new NavigationAction(5);
    /**
     * Fixed at construction; it selects the branch in both invoke and navigate.
     */
    public final int index;

    public NavigationAction(int i) {
        super(1);
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                // The argument type depends on the index, so passing a NavController to index 0,
                // or a Fragment to the others, fails with ClassCastException.
                Fragment fragment = (Fragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "frag");
                new ContainerFlowCompleter().complete(fragment);
                return unit;
            case 1:
                navigate((NavController) obj);
                return unit;
            case 2:
                navigate((NavController) obj);
                return unit;
            case 3:
                navigate((NavController) obj);
                return unit;
            case 4:
                navigate((NavController) obj);
                return unit;
            default:
                navigate((NavController) obj);
                return unit;
        }
    }

    public final void navigate(NavController navigationController) {
        switch (this.index) {
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigationController, "$this$withNavigationController");
                // Opens the why-permission screen with the WHY_IS_PERMISSION_REQUIRED_OS_PWL type
                // as its argument.
                BluetoothPermissionType bluetoothPermissionType = BluetoothPermissionType.WHY_IS_PERMISSION_REQUIRED_OS_PWL;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bluetoothPermissionType, "permissionType");
                navigationController.navigate(new ActionToWhyIsBluetoothPermissionRequired(bluetoothPermissionType));
                break;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigationController, "$this$withNavigationController");
                // Plain id navigation, with no arguments or options.
                navigationController.navigate(R.id.push_denying_destination, null, null);
                break;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigationController, "$this$withNavigationController");
                // Settings-enabled and denied both end by popping this screen off the back stack;
                // they differ only in which event the view model posted.
                navigationController.popBackStack();
                break;
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigationController, "$this$withNavigationController");
                navigationController.popBackStack();
                break;
            default:
                // Reached by index 5. Index 0 never gets here, because invoke handles it without
                // calling navigate.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigationController, "$this$withNavigationController");
                navigationController.navigate(new ActionToLoginSuppressEnablementRequest());
                break;
        }
    }
}
