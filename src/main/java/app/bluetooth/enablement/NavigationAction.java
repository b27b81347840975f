package app.bluetooth.enablement;

import ak.k_2;

import androidx.fragment.app.Fragment;

import bk.l_2;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.push_os_logon.BluetoothPermissionType;

import e4.v_2;

import app.nav.args.ShowBluetoothPermissionRationaleAction;

import pj.n_2;

// Navigation steps posted by the bluetooth enablement screen.
public final class NavigationAction extends l_2 implements k_2 {

    /**
     * The constants differ only by index. Both invoke and navigate switch on that index, so any
     * renumbering must be made in all three places.
     */
    public static final NavigationAction ON_FRAGMENT_VIEW = new NavigationAction(0);

    public static final NavigationAction SHOW_PERMISSION_INFO = new NavigationAction(1);

    public static final NavigationAction ALLOW_ONE_TIME = new NavigationAction(2);

    public static final NavigationAction SETTINGS_ENABLED = new NavigationAction(3);

    public static final NavigationAction DENIED_PERMISSIONS = new NavigationAction(4);

    public static final NavigationAction SUPPRESSED_LOGIN = new NavigationAction(5);
    public final int index;

    public NavigationAction(int i) {
        super(1);
        this.index = i;
    }

    /**
     * Index 0 expects a Fragment and every other index expects the navigation controller. The
     * wrong argument type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        n_2 unit = n_2.a;
        switch (this.index) {
            case 0:
                Fragment fragment = (Fragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "frag");
                t2.b_2.o(fragment);
                return unit;
            case 1:
                navigate((v_2) obj);
                return unit;
            case 2:
                navigate((v_2) obj);
                return unit;
            case 3:
                navigate((v_2) obj);
                return unit;
            case 4:
                navigate((v_2) obj);
                return unit;
            default:
                navigate((v_2) obj);
                return unit;
        }
    }

    /**
     * Index 0 has no case here because invoke handles it itself. Any index not listed, including
     * 5, takes the default and goes to the login suppress request.
     */
    public final void navigate(v_2 navigationController) {
        switch (this.index) {
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigationController, "$this$withNavigationController");
                BluetoothPermissionType bluetoothPermissionType = BluetoothPermissionType.WHY_IS_PERMISSION_REQUIRED;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bluetoothPermissionType, "permissionType");
                navigationController.n(new ShowBluetoothPermissionRationaleAction(bluetoothPermissionType));
                break;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigationController, "$this$withNavigationController");
                navigationController.l(R.id.push_denying_destination, null, null);
                break;
            // Indexes 3 and 4 make the same controller call, so granted settings and denied
            // permissions currently end alike.
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigationController, "$this$withNavigationController");
                navigationController.p();
                break;
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigationController, "$this$withNavigationController");
                navigationController.p();
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigationController, "$this$withNavigationController");
                // The request built here always carries suppressEnablementRequest=true.
                navigationController.n(new ActionToLoginSuppressEnablementRequest());
                break;
        }
    }
}
