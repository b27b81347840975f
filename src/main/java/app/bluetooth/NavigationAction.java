/*
 * One Function1 class stands in for several small navigation and setup callbacks, and the int
 * variant fixed at construction picks the behaviour. The thirteen constants are the shared
 * instances and use variants 0 through 12, one each. invoke dispatches on the variant.
 * NavController variants go through applyToNavController and Fragment variants through
 * applyToFragment. Variants 5 and 6 configure navigation options, and 11 returns null for a
 * Context. Each constant must be given the argument type its variant casts to.
 */
package app.bluetooth;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.welsarix.duomobile.R;

import unnamed.ContainerFlowCompleter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.navigation.AnimBuilder;
import androidx.navigation.NavOptions;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.NavController;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationAction extends Lambda implements Function1 {
    /**
     * Variants 3, 2, 7 and 9 behave identically: each makes one popBackStack call. They are this
     * constant, POP_AFTER_ADAPTER_ENABLED, POP_BACK_STACK_SECONDARY and
     * POP_AFTER_PERMISSION_GRANTED.
     */
    public static final NavigationAction POP_BACK_STACK = new NavigationAction(3);
    public static final NavigationAction NAVIGATE_TO_PUSH_DENYING = new NavigationAction(0);
    /**
     * Variant 12 has no case of its own in invoke, so it reaches the default branch, which treats
     * the argument as a Fragment.
     */
    public static final NavigationAction FRAGMENT_CALLBACK_TERTIARY = new NavigationAction(12);
    public static final NavigationAction POP_AFTER_ADAPTER_ENABLED = new NavigationAction(2);
    /**
     * Variant 10 has no case in applyToNavController and lands in its default branch, which opens
     * the permission request destination.
     */
    public static final NavigationAction NAVIGATE_TO_PERMISSION_REQUEST = new NavigationAction(10);
    public static final NavigationAction NO_DESCRIPTION = new NavigationAction(11);
    public static final NavigationAction POP_BACK_STACK_SECONDARY = new NavigationAction(7);
    public static final NavigationAction POP_AFTER_PERMISSION_GRANTED = new NavigationAction(9);
    public static final NavigationAction FRAGMENT_CALLBACK_SECONDARY = new NavigationAction(4);
    public static final NavigationAction FRAGMENT_CALLBACK = new NavigationAction(1);
    public static final NavigationAction NAVIGATE_TO_ADAPTER_ENABLEMENT = new NavigationAction(8);
    /**
     * Used to build OneTimeBluetoothPermissionViewModel.NAV_OPTIONS. Reading this field first
     * completes this class's initialization, so EMPTY_ANIM is already set when the block runs.
     */
    public static final NavigationAction NAV_OPTIONS_SETUP = new NavigationAction(6);
    public static final NavigationAction EMPTY_ANIM = new NavigationAction(5);
    /**
     * Fixed per instance; it decides both the argument type that invoke expects and what invoke
     * does with it.
     */
    public final int variant;

    public NavigationAction(int variant) {
        // Declares an arity of 1 to the Lambda base, matching Function1.
        super(1);
        this.variant = variant;
    }

    /**
     * Reached by variants 1, 4 and 12. Every branch does the same thing: it finishes the container
     * flow for the given fragment with a fresh ContainerFlowCompleter.
     */
    public final void applyToFragment(Fragment fragment) {
        switch (this.variant) {
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "frag");
                new ContainerFlowCompleter().complete(fragment);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(fragment, "frag");
                new ContainerFlowCompleter().complete(fragment);
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "frag");
                new ContainerFlowCompleter().complete(fragment);
                return;
        }
    }

    /**
     * Handles variants 0, 2, 3, 7, 8, 9 and 10. The destination-opening variants 8 and 10 pass an
     * empty Bundle and the shared NAV_OPTIONS, while variant 0 passes null for both.
     */
    public final void applyToNavController(NavController navigationController) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(navigationController, "$this$withNavController");
                navigationController.navigate((int) R.id.push_denying_destination, (Bundle) null, (NavOptions) null);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(navigationController, "$this$withNavController");
                navigationController.popBackStack();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(navigationController, "$this$withNavController");
                navigationController.popBackStack();
                return;
            case 7:
                Intrinsics.checkNotNullParameter(navigationController, "$this$withNavController");
                navigationController.popBackStack();
                return;
            case 8:
                Intrinsics.checkNotNullParameter(navigationController, "$this$withNavController");
                // Posted by navigateByPermissionState when the feature flag is on and the adapter
                // is still off.
                navigationController.navigate((int) R.id.action_to_request_bluetooth_adapter_enablement, new Bundle(), OneTimeBluetoothPermissionViewModel.NAV_OPTIONS);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(navigationController, "$this$withNavController");
                navigationController.popBackStack();
                return;
            default:
                Intrinsics.checkNotNullParameter(navigationController, "$this$withNavController");
                // Reached by variant 10, NAVIGATE_TO_PERMISSION_REQUEST, and by any other variant
                // without its own case above.
                navigationController.navigate((int) R.id.action_to_request_bluetooth_permission, new Bundle(), OneTimeBluetoothPermissionViewModel.NAV_OPTIONS);
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                applyToNavController((NavController) obj);
                break;
            case 1:
                applyToFragment((Fragment) obj);
                break;
            case 2:
                applyToNavController((NavController) obj);
                break;
            case 3:
                applyToNavController((NavController) obj);
                break;
            case 4:
                applyToFragment((Fragment) obj);
                break;
            case 5:
                AnimBuilder animBuilder = (AnimBuilder) obj;
                Intrinsics.checkNotNullParameter(animBuilder, "$this$anim");
                // Only the null check runs, so an animation block built from EMPTY_ANIM sets no
                // animation values.
                break;
            case 6:
                NavOptionsBuilder navOptionsBuilder = (NavOptionsBuilder) obj;
                Intrinsics.checkNotNullParameter(navOptionsBuilder, "$this$navOptions");
                // Installs EMPTY_ANIM as the animation block of the options being built.
                navOptionsBuilder.anim(EMPTY_ANIM);
                break;
            case 7:
                applyToNavController((NavController) obj);
                break;
            case 8:
                applyToNavController((NavController) obj);
                break;
            case 9:
                applyToNavController((NavController) obj);
                break;
            case 10:
                applyToNavController((NavController) obj);
                break;
            case 11:
                Intrinsics.checkNotNullParameter((Context) obj, "$this$null");
                // NO_DESCRIPTION returns null rather than Unit, and BluetoothPermissionListItem
                // hands it out as its description provider.
                return null;
            default:
                applyToFragment((Fragment) obj);
                break;
        }
        return unit;
    }
}
