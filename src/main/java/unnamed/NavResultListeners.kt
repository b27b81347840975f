package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import com.welsarix.duomobile.ui.base.NavigationResultObserver

/**
 * Hands a result that a later screen leaves on a destination's back stack entry to the fragment
 * shown there: once, when the entry resumes, for as long as the fragment's view lives.
 */
object NavResultListeners {
    @JvmStatic
    fun <T : Any> listen(fragment: Fragment, destinationId: Int, key: String, callback: (T) -> Unit) {
        val entry = fragment.findNavController().getBackStackEntry(destinationId)
        val observer = NavigationResultObserver(entry, key, callback)
        entry.lifecycle.addObserver(observer)
        fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                entry.lifecycle.removeObserver(observer)
            }
        })
    }
}
