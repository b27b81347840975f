/*
 * Holds two callbacks for the OS Bluetooth permissions fragment in one Function1, chosen by
 * variant. Variant 0 launches the system request for BLUETOOTH_SCAN and BLUETOOTH_CONNECT through
 * the fragment's permission launcher. Any other variant treats its argument as a Boolean result
 * and finishes the fragment's container flow. Both paths return Unit.
 */
package app.bluetooth;

import com.welsarix.duomobile.ui.push_os_logon.OsPwlBluetoothPermissionsFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PermissionRequestCallback extends Lambda implements Function1 {
    public final int variant;
    public final OsPwlBluetoothPermissionsFragment fragment;

    public PermissionRequestCallback(OsPwlBluetoothPermissionsFragment osPwlBluetoothPermissionsFragment, int variant) {
        super(1);
        this.variant = variant;
        this.fragment = osPwlBluetoothPermissionsFragment;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        OsPwlBluetoothPermissionsFragment osPwlBluetoothPermissionsFragment = this.fragment;
        switch (variant) {
            case 0:
                // Both permissions are requested together in one launch, and the argument to
                // invoke is ignored.
                osPwlBluetoothPermissionsFragment.permissionLauncher.launch(new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"});
                return unit;
            default:
                ((Boolean) obj).getClass();
                osPwlBluetoothPermissionsFragment.finishContainerFlowCommand.invoke(osPwlBluetoothPermissionsFragment);
                return unit;
        }
    }
}
