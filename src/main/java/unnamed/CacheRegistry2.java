/*
 * Holds one static HashMap shared by all callers; being abstract, the class cannot be instantiated
 * directly.
 */
package unnamed;

import java.util.HashMap;

public abstract class CacheRegistry2 {
    public static final HashMap entries = new HashMap<>();
}
