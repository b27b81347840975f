package com.welsarix.duomobile.ui.base;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.z_2;

public final class ViewLifecycleOwner implements z_2 {
    public r_2 parentLifecycle;
    /**
     * The registry is owned by this object and returned from n(); the parent observer also
     * receives this.
     */
    public b0_2 lifecycleRegistry = new b0_2(this);
    public final ViewLifecycleOwner$parentLifecycleObserver$1 parentLifecycleObserver = new ViewLifecycleOwner$parentLifecycleObserver$1(this);

    @Override
    public final b0_2 n() {
        return this.lifecycleRegistry;
    }
}
