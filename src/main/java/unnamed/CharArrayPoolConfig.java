/*
 * Builds the shared char array pool once, when the class loads: a no-op pool if the system
 * property is true, otherwise a default pool built with 4096.
 */
package unnamed;

public abstract class CharArrayPoolConfig {
    public static final CharArrayObjectPool charArrayPool;

    static {
        String property = System.getProperty("ktor.internal.cio.disable.chararray.pooling");
        charArrayPool = (property != null ? Boolean.parseBoolean(property) : false)
                ? new NoOpCharArrayPool(0)
                : new DefaultCharArrayPool(4096);
    }
}
