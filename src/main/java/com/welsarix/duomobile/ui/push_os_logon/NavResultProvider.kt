package com.welsarix.duomobile.ui.push_os_logon

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

/**
 * Hands the results that later screens leave for a destination of the push flow (in its back stack
 * entry's saved state) to that destination's fragment.
 */
open class NavResultProvider {
    open fun newBaseFragment(destinationId: Int, fragment: Fragment): NavResult =
        NavResult(fragment.findNavController().getBackStackEntry(destinationId), fragment)
}

/**
 * The results for one back stack entry: each is delivered once, on resume, while the fragment's
 * view lives.
 */
class NavResult(private val entry: NavBackStackEntry, private val fragment: Fragment) {
    fun onResult(key: String, callback: (Any) -> Unit) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && entry.savedStateHandle.contains(key)) {
                entry.savedStateHandle.get<Any>(key)?.let(callback)
                entry.savedStateHandle.remove<Any>(key)
            }
        }
        entry.lifecycle.addObserver(observer)
        fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                entry.lifecycle.removeObserver(observer)
            }
        })
    }
}
