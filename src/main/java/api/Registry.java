/*
 * Keeps one static set of observers backed by weak keys, so entries disappear once collected.
 */
package api;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class Registry {
    public static final Set observers = Collections.newSetFromMap(new WeakHashMap());
}
