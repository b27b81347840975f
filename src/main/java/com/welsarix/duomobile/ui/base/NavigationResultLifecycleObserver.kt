package com.welsarix.duomobile.ui.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry

/**
 * A [LifecycleEventObserver] that removes [observer] from the lifecycle of a
 * [NavBackStackEntry] on [Lifecycle.Event.ON_DESTROY].
 *
 * @constructor Creates a [NavigationResultLifecycleObserver] whose [onStateChanged]
 * removes [observer] from the lifecycle of [holder].
 *
 * @param holder Back stack entry whose lifecycle the observer is removed from.
 * @param observer Observer to remove.
 */
internal class NavigationResultLifecycleObserver internal constructor(
    private val holder: NavBackStackEntry,
    private val observer: LifecycleEventObserver
) : LifecycleEventObserver {

    /**
     * Removes [observer] from the lifecycle of [holder] on [Lifecycle.Event.ON_DESTROY].
     *
     * @param source [LifecycleOwner] whose state changed.
     * @param event [Lifecycle.Event] that occurred.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // All other events are ignored. The removal always targets the holder's lifecycle,
        // whichever lifecycle delivered the event.
        if (event == Lifecycle.Event.ON_DESTROY) {
            holder.lifecycle.removeObserver(observer)
        }
    }
}
