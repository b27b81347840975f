/*
 * Mutable int holder: equality and hash code follow count alone, and toString prints
 * DeltaCounter(count=N).
 */
package unnamed;

public final class DeltaCounter {
    /**
     * Changing count changes hashCode, so an instance must not be mutated while it serves as a
     * hash key.
     */
    public int count;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeltaCounter)) {
            return false;
        }
        return this.count == ((DeltaCounter) obj).count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DeltaCounter(count=");
        return ExceptionUtilsKt.appendAndToString(sb, this.count, ')');
    }
}
