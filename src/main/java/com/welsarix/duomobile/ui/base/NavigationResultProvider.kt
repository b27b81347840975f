package com.welsarix.duomobile.ui.base

import analytics.errors.DevAnalyticsException
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue
import exceptions.ExceptionProvider
import io.Analytics

/**
 * Delivers the result that the destination [destinationId] of this fragment's back stack gets
 * under [key] to [callback] (on its resume), until this fragment's view is destroyed. A destination
 * not in the back stack is reported as an issue and nothing is observed.
 */
fun Fragment.observeNavigationResult(@IdRes destinationId: Int, key: String, callback: (Any) -> Unit) {
    try {
        // The observer goes onto the back stack entry first; the view's lifecycle removes it.
        val backStackEntry = findNavController().getBackStackEntry(destinationId)
        val observer = NavigationResultObserver(backStackEntry, key, callback)
        backStackEntry.lifecycle.addObserver(observer)
        viewLifecycleOwner.lifecycle.addObserver(NavigationResultLifecycleObserver(backStackEntry, observer))
    } catch (e: IllegalArgumentException) {
        Analytics.prepareIssueReport()
        // With no issue logger set, nothing is reported and the failure is dropped.
        ExceptionProvider.manager?.logIssue(
            DevAnalyticsException(DevAnalyticsIssue.NAVIGATION_RESULT_OBSERVATION_FRAGMENT_NOT_IN_BACKSTACK, e, 4)
        )
    }
}
