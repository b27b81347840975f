/*
 * Closeable resource whose close() is annotated with HandlesLifecycleEvent for ON_DESTROY, tying
 * the release to the destroy event.
 */
package unnamed;

import java.io.Closeable;

public interface LifecycleCloseable2 extends Closeable, LifecycleListener, ResourceHandle {
    @Override
    @HandlesLifecycleEvent(LifecycleEvent.ON_DESTROY)
    void close();
}
