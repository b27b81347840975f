package com.welsarix.duomobile.ui.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class ViewLifecycleOwner implements LifecycleOwner {
    public Lifecycle parentLifecycle;
    /**
     * The registry is owned by this object and returned from getLifecycle(); the parent observer also
     * receives this.
     */
    public LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public final ParentLifecycleObserver parentLifecycleObserver = new ParentLifecycleObserver(this);

    @Override
    public final LifecycleRegistry getLifecycle() {
        return this.lifecycleRegistry;
    }
}
