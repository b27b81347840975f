/*
 * Holds the navigation argument for the explanation screen: a single non-null
 * BluetoothPermissionType. fromBundle rebuilds it from a Bundle and falls back to the OS
 * permission type when the key is absent. Equality and hashing depend on that type alone.
 */
package app.bluetooth;

import android.os.Bundle;
import android.os.Parcelable;

import com.welsarix.duomobile.ui.push_os_logon.BluetoothPermissionType;

import java.io.Serializable;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class WhyIsThisRequiredFragmentArgs implements NavArgs {
    /**
     * Never null: the constructor rejects null, and fromBundle throws before constructing with
     * null.
     */
    public final BluetoothPermissionType permissionType;

    public WhyIsThisRequiredFragmentArgs(BluetoothPermissionType bluetoothPermissionType) {
        Intrinsics.checkNotNullParameter(bluetoothPermissionType, "permissionType");
        this.permissionType = bluetoothPermissionType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WhyIsThisRequiredFragmentArgs)) {
            return false;
        }
        // Enum constants are singletons, so comparing references is enough.
        return this.permissionType == ((WhyIsThisRequiredFragmentArgs) obj).permissionType;
    }

    @Override
    public final int hashCode() {
        return this.permissionType.hashCode();
    }

    @Override
    public final String toString() {
        return "OsPwlWhyIsThisRequiredFragmentArgs(permissionType=" + this.permissionType + ")";
    }

    public static final WhyIsThisRequiredFragmentArgs fromBundle(Bundle bundle) {
        BluetoothPermissionType bluetoothPermissionType;
        // When the key is missing, the default WHY_IS_PERMISSION_REQUIRED is used instead of
        // raising an error.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Set before reading the bundle so that the stored enum class can be resolved when the
        // bundle is unparcelled.
        bundle.setClassLoader(WhyIsThisRequiredFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("permissionType")) {
            bluetoothPermissionType = BluetoothPermissionType.WHY_IS_PERMISSION_REQUIRED_OS_PWL;
        } else if (Parcelable.class.isAssignableFrom(BluetoothPermissionType.class) || Serializable.class.isAssignableFrom(BluetoothPermissionType.class)) {
            BluetoothPermissionType storedType = (BluetoothPermissionType) bundle.get("permissionType");
            if (storedType != null) {
                bluetoothPermissionType = storedType;
            } else {
                // A bundle that maps permissionType to null throws here, while an empty bundle
                // yields WHY_IS_PERMISSION_REQUIRED_OS_PWL.
                throw new IllegalArgumentException("Argument \"permissionType\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new UnsupportedOperationException(BluetoothPermissionType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        return new WhyIsThisRequiredFragmentArgs(bluetoothPermissionType);
    }
}
