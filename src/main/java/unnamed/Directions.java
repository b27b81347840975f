/*
 * Immutable navigation command that carries one lo5 value and bases its equality, hash and text on
 * that value.
 */
package unnamed;

public final class Directions extends NavCommand {
    public final lo5 value;

    public Directions(lo5 value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equal only to another Directions whose value is equal; value must be non-null,
            // because equals and hashCode call it directly.
            if (!(obj instanceof Directions) || !this.value.equals(((Directions) obj).value)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "Directions(value=" + this.value + ")";
    }
}
