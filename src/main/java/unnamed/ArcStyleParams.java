/*
 * Holds mutable arc styling values: two scales starting at 1, a distance starting at 8, and an
 * origin and an offset.
 */
package unnamed;

public final class ArcStyleParams {
    public float firstScale = 1.0f;
    public float secondScale = 1.0f;
    public float distance = 8.0f;
    public long origin;
    public float offset;

    public ArcStyleParams() {
        int flags = OriginDefaults.DEFAULT_FLAGS;
        this.origin = OriginDefaults.DEFAULT;
    }
}
