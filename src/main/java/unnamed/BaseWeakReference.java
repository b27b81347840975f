/*
 * Weak reference base whose constructor always passes a null referent.
 */
package unnamed;

import java.lang.ref.WeakReference;

public abstract class BaseWeakReference extends WeakReference {
    protected BaseWeakReference() {
        super(null);
    }
}
