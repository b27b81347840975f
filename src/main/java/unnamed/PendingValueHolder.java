/*
 * Holds a single static AtomicReference, initially null, shared by all callers.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class PendingValueHolder {
    public static final AtomicReference sharedReference = new AtomicReference((Object) null);
}
