package app.analytics2

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import app.push.ui.ScreenTrackingViewModel

/**
 * Dialog with screen tracking: [screenName] is its analytics screen, and its buttons send
 * [positiveEventName] or [negativeEventName] as click events (see AlertBuilder).
 */
abstract class BaseDialogFragment @JvmOverloads constructor(
    private val screenName: String? = null,
    @JvmField val positiveEventName: String? = null,
    @JvmField val negativeEventName: String? = null
) : DialogFragment(), ScreenTrackable {

    /**
     * Created lazily on first access, after the fragment is attached.
     */
    private val viewModel: ScreenTrackingViewModel by viewModels(factoryProducer = {
        // Its own factory, so a dialog whose default factory builds another view model still gets it.
        viewModelFactory { initializer { ScreenTrackingViewModel() } }
    })

    final override fun getScreenTracker(): ScreenTracker = viewModel

    override fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel(screenName)

    final override fun handleBackPressed() {
        screenTracker.onBackPressed()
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
        viewModel.trackButtonClick(viewModel, eventName, emptyMap<String, String>())
    }

    abstract fun createDialog(builder: AlertBuilder): AlertDialog
}
