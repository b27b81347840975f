/*
 * Holds one static xf1 built from CacheConfig(19) at class load.
 */
package unnamed;

public abstract class SharedConfig {
    public static final xf1 sharedCache = new xf1(new CacheConfig(19), false, -417509661);
}
