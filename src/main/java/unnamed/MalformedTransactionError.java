/*
 * Named error value with a shared INSTANCE named "malformed_transaction"; every instance is equal
 * to every other, hashes to one constant and prints as "MalformedTransaction".
 */
package unnamed;

public final class MalformedTransactionError extends NamedBase {
    public static final MalformedTransactionError INSTANCE = new MalformedTransactionError("malformed_transaction");

    public MalformedTransactionError(String name) {
        super(name);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality ignores the name given to the constructor, which keeps it consistent with the
        // constant hashCode.
        if (!(obj instanceof MalformedTransactionError)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -182785477;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "MalformedTransaction";
    }
}
