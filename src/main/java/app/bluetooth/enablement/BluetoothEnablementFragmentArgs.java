/*
 * Holds the one argument of the bluetooth enablement screen, whether bluetooth is required, and
 * reads it back from a navigation argument bundle. The view binder uses the flag to decide whether
 * to show the learn-more link.
 */
package app.bluetooth.enablement;

import android.os.Bundle;


public final class BluetoothEnablementFragmentArgs implements androidx.navigation.NavArgs {
    public final boolean bluetoothRequired;

    public BluetoothEnablementFragmentArgs(boolean z) {
        this.bluetoothRequired = z;
    }

    public static final BluetoothEnablementFragmentArgs fromBundle(Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Set before reading so the bundle unpacks its contents with this class's loader.
        bundle.setClassLoader(BluetoothEnablementFragmentArgs.class.getClassLoader());
        // There is no default value, so a bundle without the key throws IllegalArgumentException
        // instead of reading false.
        if (!bundle.containsKey("bluetoothRequired")) {
            throw new IllegalArgumentException("Required argument \"bluetoothRequired\" is missing and does not have an android:defaultValue");
        }
        return new BluetoothEnablementFragmentArgs(bundle.getBoolean("bluetoothRequired"));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof BluetoothEnablementFragmentArgs) && this.bluetoothRequired == ((BluetoothEnablementFragmentArgs) obj).bluetoothRequired;
    }

    @Override
    public final int hashCode() {
        int i = this.bluetoothRequired ? 1 : 0;
        return this.bluetoothRequired ? 1 : i;
    }

    @Override
    public final String toString() {
        return "BluetoothEnablementFragmentArgs(bluetoothRequired=" + this.bluetoothRequired + ")";
    }
}
