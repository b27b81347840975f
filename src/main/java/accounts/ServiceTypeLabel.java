/*
 * An immutable pairing of a label string with a flag saying whether it is custom. Equality and
 * hashing cover both fields.
 */
package accounts;

import java.util.Objects;

public final class ServiceTypeLabel {
    public final boolean isCustomLabel;
    public final String value;

    public ServiceTypeLabel(String label, boolean isCustomLabel) {
        this.isCustomLabel = isCustomLabel;
        this.value = label;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ServiceTypeLabel that = (ServiceTypeLabel) o;

        if (isCustomLabel != that.isCustomLabel) {
            return false;
        }
        return Objects.equals(value, that.value);
    }

    @Override
    public final int hashCode() {
        // Example: value null and isCustomLabel false give 31 * (31 + 1237) = 39308, because
        // Boolean false hashes to 1237 and null hashes to 0.
        return Objects.hash(isCustomLabel, value);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ServiceTypeLabel{  value=").append(value).append("\n  isCustomLabel=")
                .append(isCustomLabel).append("\n}").toString();
    }
}
