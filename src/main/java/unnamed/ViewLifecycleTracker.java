/*
 * Keeps its own lifecycleRegistry in step with a parent nx4, obtained from the factory each time
 * the watched view attaches. After initialize(), it drives the registry toward DESTROYED once the
 * view is detached or the parent reports DESTROYED. The attach and detach callbacks and c(source,
 * event) all funnel into updateLifecycle, which reads the parent's d and writes the chosen state
 * through g. Once destroyed, the tracker never revives, and later calls only clear attachedView.
 */
package unnamed;

import android.view.View;

public final class ViewLifecycleTracker implements sm9, lx4, View.OnAttachStateChangeListener, ix4 {
    public final jf3 attachedLifecycleFactory;
    public View attachedView;
    public boolean destroyed;
    public boolean initialized;
    public final nx4 lifecycleRegistry;
    public nx4 parentLifecycle;

    public ViewLifecycleTracker(jf3 createAttachedLifecycle) {
        this.attachedLifecycleFactory = createAttachedLifecycle;
        this.lifecycleRegistry = new nx4(this, true);
    }

    /**
     * Runs only once: if the view is not attached at this moment, including when no view has
     * attached yet, the tracker is destroyed at once.
     */
    public final void initialize() {
        if (!this.initialized) {
            this.initialized = true;
            View view = this.attachedView;
            updateLifecycle(view != null ? view.isAttachedToWindow() : false);
        }
    }

    @Override
    public final void c(lx4 source, bx4 event) {
        View view = this.attachedView;
        updateLifecycle(view != null ? view.isAttachedToWindow() : false);
    }

    public final void updateLifecycle(boolean isAttached) {
        nx4 parentLifecycle = this.parentLifecycle;
        cx4 parentState = parentLifecycle != null ? parentLifecycle.d : null;
        cx4 currentState = this.lifecycleRegistry.d;
        if (currentState == cx4.DESTROYED || this.destroyed) {
            this.attachedView = null;
            return;
        }
        // Before initialize(), a detach does not destroy; the parent state is mirrored, and with
        // no parent the registry must still be INITIALIZED.
        if (this.initialized && !isAttached) {
            parentState = cx4.DESTROYED;
        } else if (parentState == null) {
            if (currentState != cx4.INITIALIZED) {
                ExceptionThrowers2.throwAssertionErrorWith("Must have a parent lifecycle after attaching and until being destroyed.");
                return;
            }
            parentState = cx4.INITIALIZED;
        }
        if (parentState == cx4.DESTROYED) {
            this.destroyed = true;
            nx4 lifecycleRegistry = this.parentLifecycle;
            if (lifecycleRegistry != null) {
                lifecycleRegistry.f(this);
            }
            this.parentLifecycle = null;
            View view = this.attachedView;
            if (view != null) {
                this.attachedView = null;
                view.removeOnAttachStateChangeListener(this);
            }
            // A tracker that never left INITIALIZED stays there rather than jumping to DESTROYED;
            // the destroyed flag still blocks later updates.
            if (currentState == cx4.INITIALIZED) {
                parentState = cx4.INITIALIZED;
            }
        }
        this.lifecycleRegistry.g(parentState);
    }

    @Override
    public final nx4 o() {
        return this.lifecycleRegistry;
    }

    @Override
    // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View v) {
        cx4 currentState = this.lifecycleRegistry.d;
        if (currentState == cx4.DESTROYED) {
            return;
        }
        boolean isAttached = this.destroyed;
        if (isAttached) {
            return;
        }
        this.attachedView = v;
        nx4 lifecycleRegistry = this.parentLifecycle;
        // The factory may return the same parent as before; only a change moves this tracker from
        // the old parent's f to the new parent's a.
        nx4 lifecycleRegistryInvoke = (nx4) this.attachedLifecycleFactory.invoke(v);
        this.parentLifecycle = lifecycleRegistryInvoke;
        if (lifecycleRegistryInvoke != lifecycleRegistry) {
            if (lifecycleRegistry != null) {
                lifecycleRegistry.f(this);
            }
            nx4 lifecycleRegistry2 = this.parentLifecycle;
            if (lifecycleRegistry2 != null) {
                lifecycleRegistry2.a(this);
            }
        }
        updateLifecycle(true);
    }

    @Override
    // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View v) {
        updateLifecycle(false);
    }
}
