/*
 * Builds a lookup from BluetoothPermissionType ordinals to small case numbers, so a switch can
 * branch on the enum. The OS permission type maps to 1, adapter enablement maps to 2, and any
 * other ordinal stays 0.
 */
package app.bluetooth;

import com.welsarix.duomobile.ui.push_os_logon.BluetoothPermissionType;

public abstract class BluetoothPermissionTypeMap {
    // Maps each permission type's ordinal to its switch case label.
    public static final int[] $SwitchMap$com$welsarix$duomobile$ui$push_os_logon$BluetoothPermissionType;

    static {
        int[] caseLabels = new int[BluetoothPermissionType.values().length];
        // Each slot is filled inside its own try. A constant missing at run time then leaves only
        // its own slot at 0 instead of failing the whole class setup.
        try {
            caseLabels[BluetoothPermissionType.WHY_IS_PERMISSION_REQUIRED_OS_PWL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            caseLabels[BluetoothPermissionType.WHY_IS_BLUETOOTH_ADAPTER_ENABLEMENT_REQUIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$welsarix$duomobile$ui$push_os_logon$BluetoothPermissionType = caseLabels;
    }
}
