package com.welsarix.duomobile.ui.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry

/**
 * A [LifecycleEventObserver] that delivers the result of type [T] stored under [key]
 * in the saved state of [holder] on [Lifecycle.Event.ON_RESUME].
 *
 * @property key The key of the result to observe.
 * @property callback The function invoked with the result of type [T].
 */
internal class NavigationResultObserver<T : Any> internal constructor(
    private val holder: NavBackStackEntry,
    private val key: String,
    private val callback: (T) -> Unit
) : LifecycleEventObserver {

    /**
     * This function checks whether a result exists at [key].
     * If it does, [callback] is invoked with it and [key] is removed from the saved state.
     *
     * @param source The source whose state changed.
     * @param event The event that occurred.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // A result is delivered only on resume, and only when the key exists.
        if (event == Lifecycle.Event.ON_RESUME && holder.savedStateHandle.contains(this.key)) {
            // A stored null makes contains true but skips the callback; the key is still removed.
            holder.savedStateHandle.get<T>(this.key)?.let(callback::invoke)
            // Removing the key delivers each result once, so later resumes without a new result do
            // nothing. If the callback throws, the key stays.
            holder.savedStateHandle.remove<T>(this.key)
        }
    }
}
