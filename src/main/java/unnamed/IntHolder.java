/*
 * Immutable ValueSpec carrying a single int set at construction.
 */
package unnamed;

public final class IntHolder implements ValueSpec {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
