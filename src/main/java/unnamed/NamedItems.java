/*
 * Lets a caller read a name together with a set of keys.
 */
package unnamed;

import java.util.Set;

public interface NamedItems {
    Set getKeys();

    String getName();
}
