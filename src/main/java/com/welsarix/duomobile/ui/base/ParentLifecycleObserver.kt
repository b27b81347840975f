package com.welsarix.duomobile.ui.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/**
 * Forwards every [Lifecycle.Event] of the parent lifecycle to the
 * [ViewLifecycleOwner]'s lifecycle registry.
 *
 * @property fragmentLifecycleOwner [ViewLifecycleOwner] that receives the events.
 */
class ParentLifecycleObserver(private val fragmentLifecycleOwner: ViewLifecycleOwner) :
    LifecycleObserver {
    /**
     * Updates the [fragmentLifecycleOwner] with the parent's lifecycle [event].
     *
     * @param owner Parent [LifecycleOwner].
     * @param event Parent's [Lifecycle.Event].
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
        // ON_ANY forwards every parent event, so the child registry's state follows the parent's,
        // including destruction.
        fragmentLifecycleOwner.lifecycleRegistry.handleLifecycleEvent(event)
    }
}
