package com.welsarix.duomobile.ui.base

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast

/**
 * Runs [observeNavigationResult] on the main thread while the
 * [Lifecycle] of this [Fragment] is at least [Lifecycle.State.STARTED].
 */
suspend fun Fragment.repeatOnLifecycleCoroutine(
    @IdRes destinationId: Int,
    key: String,
    callback: (Any) -> Unit
) {
    // The block is paused while the lifecycle is below STARTED and cancelled on destroy. It runs
    // once and is not restarted.
    lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
        observeNavigationResult(
            destinationId = destinationId,
            key = key,
            callback = callback
        )
    }
}
