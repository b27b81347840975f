/*
 * Marks its resource disposed while holding the resource's monitor, then calls release after that
 * lock has been dropped.
 */
package unnamed;

public final class DisposeCoordinator {
    public final DisposableResource target;

    public DisposeCoordinator(DisposableResource disposable) {
        this.target = disposable;
    }

    public final void disposeTarget() {
        DisposableResource resource = this.target;
        synchronized (resource) {
            resource.disposed = true;
        }
        this.target.release();
    }
}
