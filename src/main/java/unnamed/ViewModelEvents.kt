package unnamed

import analytics.UiActionHandler
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.welsarix.duomobile.ui.base.BaseViewModel

/**
 * Runs the navigation steps a screen's view model posts on the screen's NavController, for as long
 * as the screen's view lives.
 */
object ViewModelEvents {
    @JvmStatic
    fun bind(fragment: Fragment, viewModel: BaseViewModel) {
        val handler = UiActionHandler(2, fragment)
        viewModel.events.observe(fragment.viewLifecycleOwner, Observer<Any?> { handler.invoke(it) })
    }
}
