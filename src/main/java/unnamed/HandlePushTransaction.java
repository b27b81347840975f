/*
 * Maps a TransactionType to three requirement flags and keeps them both in the
 * TransactionRequirements base and in its own fields, which the getters return. OS_PWL and
 * STRICT_PROX_PUSH set strict and plain Bluetooth. GPS sets only location, and GPS_WITH_PROXIMITY
 * sets location and Bluetooth. PROX_PUSH and PROX_PUSH_OR_VERIFIED_PUSH set only Bluetooth, and
 * any other type sets none. Equality and hashing use only the flags, so two types with the same
 * flags, such as PROX_PUSH and PROX_PUSH_OR_VERIFIED_PUSH, give equal objects.
 */
package unnamed;

import com.welsarix.duomobile.analytics.properties.TransactionType;

public final class HandlePushTransaction extends TransactionRequirements
{
    public final boolean strictlyRequiresBluetooth;
    public final boolean requiresLocation;
    public final boolean requiresBluetooth;

    public HandlePushTransaction(final TransactionType transactionType) {
        // Arguments go in the order strict, location, Bluetooth. The same three predicates run
        // again below for the fields, so both copies always agree.
        super(isStrictBluetoothType(transactionType), isLocationType(transactionType), isBluetoothType(transactionType));
        this.strictlyRequiresBluetooth = isStrictBluetoothType(transactionType);
        this.requiresLocation = isLocationType(transactionType);
        this.requiresBluetooth = isBluetoothType(transactionType);
    }

    // The flags are needed by the super constructor before any field can be set.
    private static boolean isStrictBluetoothType(final TransactionType transactionType) {
        // This predicate runs first inside the super call, so a null type fails here with
        // NullPointerException before the other two are evaluated.
        transactionType.getClass();
        return transactionType == TransactionType.OS_PWL || transactionType == TransactionType.STRICT_PROX_PUSH;
    }

    private static boolean isLocationType(final TransactionType transactionType) {
        return transactionType == TransactionType.GPS || transactionType == TransactionType.GPS_WITH_PROXIMITY;
    }

    private static boolean isBluetoothType(final TransactionType transactionType) {
        // Every strict-Bluetooth type is also listed here, so strictlyRequiresBluetooth being true
        // implies requiresBluetooth is true.
        return transactionType == TransactionType.GPS_WITH_PROXIMITY || transactionType == TransactionType.PROX_PUSH
                || transactionType == TransactionType.PROX_PUSH_OR_VERIFIED_PUSH || transactionType == TransactionType.OS_PWL
                || transactionType == TransactionType.STRICT_PROX_PUSH;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HandlePushTransaction)) {
            return false;
        }
        final HandlePushTransaction handlePushTransaction = (HandlePushTransaction)o;
        return this.strictlyRequiresBluetooth == handlePushTransaction.strictlyRequiresBluetooth && this.requiresLocation == handlePushTransaction.requiresLocation && this.requiresBluetooth == handlePushTransaction.requiresBluetooth;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combine in field order; for GPS_WITH_PROXIMITY the flags (false,
        // true, true) feed it in that order.
        return ((Boolean.hashCode(this.strictlyRequiresBluetooth) * 31 + Boolean.hashCode(this.requiresLocation)) * 31 + Boolean.hashCode(this.requiresBluetooth));
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("HandlePushTransaction(strictlyRequiresBluetooth=");
        sb.append(this.strictlyRequiresBluetooth);
        sb.append(", requiresLocation=");
        sb.append(this.requiresLocation);
        sb.append(", requiresBluetooth=");
        sb.append(this.requiresBluetooth);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final boolean getRequiresLocation() {
        return this.requiresLocation;
    }

    @Override
    public final boolean getStrictlyRequiresBluetooth() {
        return this.strictlyRequiresBluetooth;
    }

    @Override
    public final boolean getRequiresBluetooth() {
        return this.requiresBluetooth;
    }
}
