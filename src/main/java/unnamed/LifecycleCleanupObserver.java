/*
 * Observer tied to one lifecycle owner and an nc1 registry. Start and stop events hand the owner
 * to registry.W and registry.X. On destroy, the entries recorded for the owner's observer are
 * dropped and that observer is unregistered.
 */
package unnamed;

import java.util.HashMap;
import java.util.Set;

public final class LifecycleCleanupObserver implements kx4 {
    public final lx4 owner;
    public final nc1 registry;

    public LifecycleCleanupObserver(lx4 lifecycleOwner, nc1 repository) {
        this.owner = lifecycleOwner;
        this.registry = repository;
    }

    // Deactivates the owner, drops everything registered for it and stops observing.
    @c16(bx4.ON_DESTROY)
    public void onDestroy(lx4 lifecycleOwner) {
        nc1 registry = this.registry;
        // Lookup, removal and unregistering all run under the registry.a lock. The set in
        // registry.c is read before its entry is removed, because it lists the keys dropped from
        // registry.b. An owner for which F returns null leaves everything unchanged.
        synchronized (registry.a) {
            LifecycleCleanupObserver observer = registry.F(lifecycleOwner);
            if (observer != null) {
                registry.X(lifecycleOwner);
                for (l60 key : (Set<l60>) ((HashMap) registry.c).get(observer)) {
                    ((HashMap) registry.b).remove(key);
                }
                ((HashMap) registry.c).remove(observer);
                observer.owner.o().f(observer);
                return;
            }
        }
    }

    @c16(bx4.ON_START)
    public void onStart(lx4 lifecycleOwner) {
        this.registry.W(lifecycleOwner);
    }

    @c16(bx4.ON_STOP)
    public void onStop(lx4 lifecycleOwner) {
        this.registry.X(lifecycleOwner);
    }
}
