package unnamed

import androidx.fragment.app.Fragment
import com.welsarix.duomobile.ui.base.observeNavigationResult

/**
 * Hands a result that a later screen leaves on a destination's back stack entry to the fragment
 * shown there: once, when the entry resumes, for as long as the fragment's view lives.
 */
object NavResultListeners {
    @JvmStatic
    fun <T : Any> listen(fragment: Fragment, destinationId: Int, key: String, callback: (T) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        fragment.observeNavigationResult(destinationId, key) { callback(it as T) }
    }
}
