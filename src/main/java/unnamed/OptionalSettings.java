/*
 * Value object built from a ContinuationOwner, whose first field supplies the enabled flag and
 * whose second supplies the label. EMPTY is a shared instance with enabled set to false. equals
 * and hashCode both depend on enabled and label.
 */
package unnamed;

import java.util.Arrays;

public final class OptionalSettings implements OptionsMarker {

    public static final OptionalSettings EMPTY;
    public final boolean enabled;
    public final String label;

    static {
        // first is set to FALSE, so EMPTY.enabled is false; label takes whatever second holds
        // after construction.
        ContinuationOwner continuationOwner = new ContinuationOwner(26, false);
        continuationOwner.first = Boolean.FALSE;
        EMPTY = new OptionalSettings(continuationOwner);
    }

    public OptionalSettings(ContinuationOwner continuationOwner) {
        // A null first throws on unboxing, and a non-Boolean first or non-String second throws
        // ClassCastException.
        this.enabled = ((Boolean) continuationOwner.first).booleanValue();
        this.label = (String) continuationOwner.second;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OptionalSettings)) {
            return false;
        }
        OptionalSettings optionalSettings = (OptionalSettings) obj;
        // The leading null-to-null check gives the same answer on every call, so equality rests on
        // enabled and label.
        return EqualityUtils.equal(null, null) && this.enabled == optionalSettings.enabled && EqualityUtils.equal(this.label, optionalSettings.label);
    }

    public final int hashCode() {
        // The null slot mirrors the constant pair in equals; a null label is allowed here.
        return Arrays.hashCode(new Object[]{null, Boolean.valueOf(this.enabled), this.label});
    }
}
