/*
 * Holds a callback through a weak reference, so the holder does not keep it alive, alongside a
 * mutable priority and dirty flag.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakCallbackHolder {
    public boolean dirty;
    public final WeakReference ref;
    public int priority;

    public WeakCallbackHolder(int priority, CallbackTarget callback) {
        this.ref = new WeakReference(callback);
        this.priority = priority;
    }
}
