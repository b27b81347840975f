/*
 * Navigation directions for the action to the Bluetooth enablement destination, carrying one
 * boolean argument in the bundle and giving value equality on it.
 */
package mellero;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import com.welsarix.duomobile.R;

public final class BluetoothEnablementArgs implements NavDirections {
    public final boolean bluetoothRequired;

    public BluetoothEnablementArgs() {
        // The only constructor fixes the flag to false, so every instance equals every other and
        // the bundle always holds false.
        this.bluetoothRequired = false;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BluetoothEnablementArgs)) {
            return false;
        }
        BluetoothEnablementArgs bluetoothEnablementArgs = (BluetoothEnablementArgs) obj;
        return this.bluetoothRequired == bluetoothEnablementArgs.bluetoothRequired;
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_bluetooth_enablement_destination;
    }

    /**
     * Gives 1 for true and 0 for false, matching equals, which compares only this flag.
     */
    public final int hashCode() {
        boolean z = this.bluetoothRequired;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    public final String toString() {
        return "ActionToBluetoothEnablementDestination(bluetoothRequired=" + this.bluetoothRequired + ")";
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("bluetoothRequired", this.bluetoothRequired);
        return bundle;
    }
}
