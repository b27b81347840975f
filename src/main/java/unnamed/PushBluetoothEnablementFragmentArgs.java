/*
 * Holds the navigation arguments for a Bluetooth-enablement screen: whether Bluetooth is required,
 * and the transaction type. It rebuilds them from an Android Bundle. Both keys must be present and
 * the transaction type must be non-null, or reading throws. Equality, hashing and the text form
 * all use both fields.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.welsarix.duomobile.analytics.properties.TransactionType;

import java.io.Serializable;

/** @noinspection ALL */
public final class PushBluetoothEnablementFragmentArgs implements androidx.navigation.NavArgs {
    public final boolean bluetoothRequired;
    public final TransactionType transactionType;

    public PushBluetoothEnablementFragmentArgs(boolean bluetoothRequired, TransactionType transactionType) {
        this.bluetoothRequired = bluetoothRequired;
        this.transactionType = transactionType;
    }

    public static final PushBluetoothEnablementFragmentArgs fromBundle(Bundle bundle) {
        // The class loader must be set before get() so the bundle can unmarshal the app's
        // TransactionType values.
        bundle.setClassLoader(PushBluetoothEnablementFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("bluetoothRequired")) {
            boolean bluetoothRequired = bundle.getBoolean("bluetoothRequired");
            if (bundle.containsKey("transactionType")) {
                // This test depends only on the type, so for a given TransactionType it either
                // always passes or always throws.
                if (Parcelable.class.isAssignableFrom(TransactionType.class) || Serializable.class.isAssignableFrom(TransactionType.class)) {
                    TransactionType transactionType = (TransactionType) bundle.get("transactionType");
                    if (transactionType != null) {
                        return new PushBluetoothEnablementFragmentArgs(bluetoothRequired, transactionType);
                    }
                    throw new IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.");
                }
                throw new UnsupportedOperationException(TransactionType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            throw new IllegalArgumentException("Required argument \"transactionType\" is missing and does not have an android:defaultValue");
        }
        // Checks run in order: a missing bluetoothRequired key is reported before anything about
        // transactionType.
        throw new IllegalArgumentException("Required argument \"bluetoothRequired\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof PushBluetoothEnablementFragmentArgs) {
            PushBluetoothEnablementFragmentArgs args = (PushBluetoothEnablementFragmentArgs) other;
            // Transaction types are compared by identity, not equals().
            if (bluetoothRequired == args.bluetoothRequired && transactionType == args.transactionType) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // For example, bluetoothRequired true gives 1231 * 31 = 38161, plus the transaction type's
        // hash.
        return Boolean.hashCode(bluetoothRequired) * 31 + transactionType.hashCode();
    }

    @Override
    public final String toString() {
        // Produces, for example, "PushBluetoothEnablementFragmentArgs(bluetoothRequired=true,
        // transactionType=...)", with the type's own string form at the end.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("PushBluetoothEnablementFragmentArgs(bluetoothRequired=");
        stringBuilder.append(bluetoothRequired);
        stringBuilder.append(", transactionType=");
        stringBuilder.append(transactionType);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
