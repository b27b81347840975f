/*
 * Value pair of two strings, a wrapping key and a wrapped symmetric key, with field-wise equality,
 * hashing and a string form built from both fields.
 */
package unnamed;

public final class EncryptionKey {
    public final String wrappingKey;
    public final String wrappedSymmetricKey;

    public EncryptionKey(String wrappingKey, String wrappedSymmetricKey) {
        this.wrappingKey = wrappingKey;
        this.wrappedSymmetricKey = wrappedSymmetricKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EncryptionKey)) {
            return false;
        }
        EncryptionKey encryptionKey = (EncryptionKey) obj;
        return EntryMatcher.areEqual(this.wrappingKey, encryptionKey.wrappingKey) && EntryMatcher.areEqual(this.wrappedSymmetricKey, encryptionKey.wrappedSymmetricKey);
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiplier 31 with wrappingKey first; both fields must be non-null here,
        // or hashCode throws NullPointerException.
        return this.wrappedSymmetricKey.hashCode() + (this.wrappingKey.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return StringConcat.concat("EncryptionKey(wrappingKey=", this.wrappingKey, ", wrappedSymmetricKey=", this.wrappedSymmetricKey, ")");
    }
}
