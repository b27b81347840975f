/*
 * Singleton marker with type-based equality: every StableMarker equals every other, and all share
 * the class's hash code.
 */
package unnamed;

public final class StableMarker extends MarkerBase {
    public static final StableMarker INSTANCE = new StableMarker();

    @Override
    public final boolean equals(Object object) {
        return object instanceof StableMarker;
    }

    @Override
    public final int hashCode() {
        return StableMarker.class.hashCode();
    }
}
