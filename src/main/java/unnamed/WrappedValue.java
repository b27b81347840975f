/*
 * Wraps a single value; equality and hash come from that value. getValue and setOffset treat the
 * wrapped object as a ValueEntry, and getValue first checks this through
 * StateChecks.checkArgument. setDuration and setLevel do nothing.
 */
package unnamed;

public class WrappedValue {
    public final Object value;

    public WrappedValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        Object wrapped = this.value;
        StateChecks.checkArgument(wrapped instanceof ValueEntry);
        return ((ValueEntry) wrapped).value;
    }

    public void setDuration(long duration) {
    }

    public void setLevel(int level) {
    }

    public void setOffset(long offset) {
        Object wrapped = this.value;
        ((ValueEntry) wrapped).offset = offset;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof WrappedValue)) {
            return false;
        } else {
            Object otherValue = ((WrappedValue) other).value;
            // A null wrapped value makes equals and hashCode throw NullPointerException.
            return this.value.equals(otherValue);
        }
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
