/*
 * Declares one static HashMap, entries, that is shared process-wide by every subclass.
 */
package unnamed;

import java.io.Closeable;
import java.util.HashMap;

public abstract class CacheRegistry implements Closeable {
    public static final HashMap entries = new HashMap();
}
