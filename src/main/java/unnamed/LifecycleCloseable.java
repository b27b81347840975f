/*
 * Closeable whose close carries a c16 annotation for ON_DESTROY.
 */
package unnamed;

import java.io.Closeable;

public interface LifecycleCloseable extends Closeable, kx4, k36 {
    @Override
    @c16(LifecycleEvent.ON_DESTROY)
    void close();
}
