/*
 * Holds an immutable name with an optional value, which may be null. The name is required, and
 * equality, hash and text form are all built from both fields.
 */
package unnamed;

import java.io.Serializable;

public final class NamedValue implements Cloneable, Serializable {
    public final String name;
    public final String value;

    public NamedValue(String name, String value) {
        // Rejecting a null name here lets equals and toString dereference name without checks,
        // while value keeps its null handling.
        if (name == null) {
            ArgumentErrors.throwIllegalArgumentMessage("Name".concat(" may not be null"));

            throw null;
        }
        this.name = name;
        this.value = value;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Returns a shallow field-for-field copy. Both fields are final Strings, so the copy
        // shares them.
        return super.clone();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NamedValue)) {
            return false;
        }
        NamedValue that = (NamedValue) obj;
        // The values match when both are null or when they are equal as strings.
        return this.name.equals(that.name)
                && (this.value == null ? that.value == null : this.value.equals(that.value));
    }

    @Override
    public final int hashCode() {
        // Starts at 17 and multiplies by 37 before each field is added, with 0 for a null value.
        // Example: the name contributes 17*37 + name hash, then that sum times 37 plus the value
        // hash.
        int hash = 17;
        hash = 17 * 37 + (this.name != null ? this.name.hashCode() : 0);
        hash = hash * 37 + (this.value != null ? this.value.hashCode() : 0);

        return hash;
    }

    @Override
    public final String toString() {
        // Gives just the name when there is no value, else name=value, built in a buffer sized to
        // the exact length.
        if (this.value == null) {
            return this.name;
        } else {
            return new StringBuilder(this.name.length() + 1 + this.value.length())
                    .append(this.name)
                    .append("=")
                    .append(this.value)
                    .toString();
        }
    }
}
