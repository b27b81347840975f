/*
 * Immutable holder of a single long value under the EmptySingleton type.
 */
package unnamed;

public final class LongHolder extends EmptySingleton {
    public final long value;

    public LongHolder(long value) {
        this.value = value;
    }
}
