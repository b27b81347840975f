package com.welsarix.duomobile.ui.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class ViewLifecycleOwner implements LifecycleOwner {
    public Lifecycle parentLifecycle;
    /**
     * The registry is owned by this object and returned from getLifecycle(); the parent observer
     * moves it along with the parent lifecycle.
     */
    public LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /**
     * Forwards every event of the parent lifecycle to the current registry, so this owner's state
     * follows the parent's, including destruction.
     */
    public final LifecycleEventObserver parentLifecycleObserver = (source, event) -> this.lifecycleRegistry.handleLifecycleEvent(event);

    @Override
    public final LifecycleRegistry getLifecycle() {
        return this.lifecycleRegistry;
    }
}
