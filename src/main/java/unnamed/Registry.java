/*
 * Holds a dirty flag that starts false, plus a CompactMap and a HashMap; the class adds no
 * behaviour of its own.
 */
package unnamed;

import java.util.HashMap;

public final class Registry {

    public boolean isDirty = false;

    public final CompactMap cacheLock = new CompactMap(0);

    public final HashMap cache = new HashMap<>();
}
