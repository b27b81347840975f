/*
 * Holds one BoundedCache, built with argument 10 at class load and shared through a static field.
 */
package unnamed;

public abstract class SharedCacheHolder {
    public static final BoundedCache CACHE;

    static {
        CACHE = new BoundedCache(10);
        int resourceMarker = ResourceIds.marker;
    }
}
