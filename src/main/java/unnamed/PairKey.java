/*
 * Value key built from a preference transaction's receiver and index, with equality and hashing
 * over both.
 */
package unnamed;

import java.util.Arrays;

public final class PairKey {
    public final KeyPart first;
    public final Integer second;

    public PairKey(PreferenceTransaction preferenceTransaction) {
        // Both casts throw ClassCastException if the transaction holds values of other types.
        this.first = (KeyPart) preferenceTransaction.receiver;
        this.second = (Integer) preferenceTransaction.index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PairKey)) {
            return false;
        }
        PairKey pairKey = (PairKey) obj;
        return Objects3.equal(this.first, pairKey.first) && Objects3.equal(this.second, pairKey.second) && Objects3.equal(null, null) && Objects3.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // The four-slot array repeats the layout equals compares, so keys with equal first and
        // second get the same hash.
        Object[] values = new Object[4];
        Integer second = this.second;
        values[0] = this.first;
        values[1] = second;
        values[2] = null;
        values[3] = null;
        return Arrays.hashCode(values);
    }
}
