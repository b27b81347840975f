/*
 * Pairs a string resource id with a count that starts at zero, and compares, hashes and prints
 * both fields.
 */
package app.accountlist2;


public final class CountAndStringId {
    public final int stringId;
    /**
     * The count is mutable yet part of equals and hashCode, so changing it while the object is a
     * set element or map key breaks lookup.
     */
    public int count = 0;

    public CountAndStringId(int stringId) {
        this.count = 0;
        this.stringId = stringId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof CountAndStringId)) return false;

        CountAndStringId id = (CountAndStringId) object;

        if (this.count != id.count) return false;
        if (this.stringId == id.stringId) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // For stringId 5 and count 2, the hash is 5 + 2 × 31 = 67.
        return Integer.hashCode(this.stringId) +
                Integer.hashCode(this.count) * 31;
    }

    @Override
    public final String toString() {
        int count = this.count;
        int stringId = this.stringId;
        StringBuilder sb = new StringBuilder("CountAndRStringId(count=");
        sb.append(count);
        sb.append(", stringId=");

        return sb.append(stringId).append(")").toString();
    }
}
