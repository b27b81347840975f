/*
 * Holds the two arguments of one navigation action: whether Bluetooth is required, and a
 * transaction type. It turns them into a Bundle keyed by field name and pairs them with a fixed
 * action resource id. Instances are immutable value objects, and equals, hashCode and toString
 * each read both fields.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.analytics.properties.TransactionType;

import java.io.Serializable;

public final class ActionToBluetoothEnablementDestination implements DestinationAction {
    public final boolean bluetoothRequired;
    public final TransactionType transactionType;

    public ActionToBluetoothEnablementDestination(boolean bluetoothRequired, TransactionType transactionType) {
        this.bluetoothRequired = bluetoothRequired;
        this.transactionType = transactionType;
    }

    /**
     * Checks identity first, then class, then both fields. transactionType is compared with ==, so
     * equal objects share the same instance, which keeps equals consistent with hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ActionToBluetoothEnablementDestination) {
                ActionToBluetoothEnablementDestination actionToBluetoothEnablementDestination = (ActionToBluetoothEnablementDestination) obj;
                if (this.bluetoothRequired == actionToBluetoothEnablementDestination.bluetoothRequired && this.transactionType == actionToBluetoothEnablementDestination.transactionType) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("bluetoothRequired", this.bluetoothRequired);
        // The branch is picked at runtime from the interfaces TransactionType implements. If it
        // implements neither Parcelable nor Serializable, Errors.fail is called and null is
        // returned instead of a bundle.
        if (Parcelable.class.isAssignableFrom(TransactionType.class)) {
            bundle.putParcelable("transactionType", (Parcelable) (Object) this.transactionType);
        } else if (Serializable.class.isAssignableFrom(TransactionType.class)) {
            bundle.putSerializable("transactionType", this.transactionType);
        } else {
            Errors.fail(TransactionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            return null;
        }
        return bundle;
    }

    /**
     * Returns the same resource id for every instance, whatever its field values.
     */
    @Override
    public final int getActionId() {
        return R.id.action_to_bluetooth_enablement_destination;
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false. For example, bluetoothRequired=true
     * adds 1231*31 = 38161 to the type's hash, and false adds 38347.
     */
    @Override
    public final int hashCode() {
        return this.transactionType.hashCode() + (Boolean.hashCode(this.bluetoothRequired) * 31);
    }

    @Override
    public final String toString() {
        return "ActionToBluetoothEnablementDestination(bluetoothRequired=" + this.bluetoothRequired + ", transactionType=" + this.transactionType + ")";
    }
}
