/*
 * Packs eight navigation targets into one Lambda class, told apart by an integer kind fixed at
 * construction. Callers use the shared static instances and invoke them with a NavController;
 * invoke forwards to navigate and returns Unit. Kinds 0 and 1 navigate with action directions,
 * kinds 2 to 6 navigate straight to a destination id with no arguments or options, and every other
 * kind takes the last branch.
 */
package app.push.ui;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import com.welsarix.duomobile.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigationDestination extends Lambda implements Function1 {
    public static final NavigationDestination bluetoothPermission = new NavigationDestination(0);
    public static final NavigationDestination bluetoothAdapterEnablement = new NavigationDestination(1);
    public static final NavigationDestination osPwlLogonPermission = new NavigationDestination(2);
    public static final NavigationDestination pushDenying = new NavigationDestination(3);
    public static final NavigationDestination pushSmartLockInfo = new NavigationDestination(4);
    public static final NavigationDestination pushFailedSecondAuthLockout = new NavigationDestination(5);
    public static final NavigationDestination pushFailedSecondAuth = new NavigationDestination(6);
    public static final NavigationDestination pushSuspiciousReported = new NavigationDestination(7);

    /**
     * Selects the branch in navigate; the static instances use 0 to 7.
     */
    public final int kind;

    /**
     * Each branch checks the controller for null before navigating, so a null controller throws
     * NullPointerException rather than being skipped.
     */
    public final void navigate(NavController controller) {
        switch (kind) {
            case 1:
                // Case 1 is listed before case 0, but switch order has no effect; each case maps
                // to its own id.
                Intrinsics.checkNotNullParameter(controller, "$this$withNavigationController");
                controller.navigate(new ActionOnlyNavDirections(R.id.action_to_request_bluetooth_adapter_enablement));
                break;
            case 0:
                Intrinsics.checkNotNullParameter(controller, "$this$withNavigationController");
                controller.navigate(new ActionOnlyNavDirections(R.id.action_to_request_bluetooth_permission));
                break;
            case 2:
                Intrinsics.checkNotNullParameter(controller, "$this$withNavigationController");
                // Both extra arguments are null here, so the destination opens with no arguments
                // and default options.
                controller.navigate(R.id.request_bluetooth_permission_os_pwl_logon_destination, null, null);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(controller, "$this$withNavigationController");
                controller.navigate(R.id.push_denying_destination, null, null);
                break;
            case 4:
                Intrinsics.checkNotNullParameter(controller, "$this$withNavigationController");
                controller.navigate(R.id.push_smart_lock_info_destination, null, null);
                break;
            case 5:
                Intrinsics.checkNotNullParameter(controller, "$this$withNavigationController");
                controller.navigate(R.id.push_failed_second_auth_lockout_destination, null, null);
                break;
            case 6:
                Intrinsics.checkNotNullParameter(controller, "$this$withNavigationController");
                controller.navigate(R.id.push_failed_second_auth_destination, null, null);
                break;
            // Catches kind 7 and any value outside 0 to 6, so such instances all go to the
            // suspicious-reported action.
            default:
                Intrinsics.checkNotNullParameter(controller, "$this$withNavigationController");
                controller.navigate(R.id.action_push_denying_to_push_suspicious_reported, null, null);
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch does the same thing, so the result does not depend on kind; the kind is
        // only acted on inside navigate.
        switch (kind) {
            case 1:
                navigate((NavController) obj);
                return Unit.INSTANCE;
            case 0:
                navigate((NavController) obj);
                return Unit.INSTANCE;
            case 2:
                navigate((NavController) obj);
                return Unit.INSTANCE;
            case 3:
                navigate((NavController) obj);
                return Unit.INSTANCE;
            default:
                navigate((NavController) obj);
                return Unit.INSTANCE;
        }
    }

    public NavigationDestination(int i) {
        // Arity 1, for the single NavController argument.
        super(1);
        this.kind = i;
    }
}
