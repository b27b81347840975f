/*
 * Lifecycle hooks that forward start and stop to the controller of a held ControllerHolder.
 */
package unnamed;

public final class ResourceHolder implements LifecycleHooks {
    public final ControllerHolder holder;

    public ResourceHolder(ControllerHolder holder) {
        this.holder = holder;
    }

    public final void start() {
        this.holder.controller.start();
    }

    public final void stop() {
        ControllerHolder holder = this.holder;
        // stop is forwarded only while the session reference holds a session; start is always
        // forwarded.
        if ((ActiveSession) holder.sessionRef.get() != null) {
            holder.controller.stop();
        }
    }
}
