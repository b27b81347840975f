package app.analytics2

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels

abstract class BaseDialogFragment(
    val screenName: String? = null,
    val extra: String? = null
) : DialogFragment(), ScreenTrackable {

    /**
     * Created lazily on first access, after the fragment is attached.
     */
    private val viewModel: ScreenTrackingViewModel by viewModels(factoryProducer = ViewModelFactoryProducer)

    final override val screenTracker: ScreenTracker get() = viewModel

    final override fun onDismiss2() {
        screenTracker.dismiss()
    }

    /**
     * Final: subclasses supply the dialog through createDialog. requireContext throws if the
     * fragment is not attached.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertBuilder = AlertBuilder(this, requireContext())
        return createDialog(alertBuilder)
    }


    fun sendEvent(eventName: String) {
        // Events from this method carry no parameters.
        viewModel.logScreenEvent(viewModel, eventName, emptyMap())
    }

    abstract fun createDialog(builder: AlertBuilder): e.k_2
}
