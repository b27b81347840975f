package app.restore3

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import analytics.UiActionHandler
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The Drive-failure card: its action asks the user to grant Drive access again, and the backup
 * states are refreshed when that returns.
 */
class DriveAuthFragment : CallToActionFragment() {
    /**
     * This is registered as a property initializer, so registration happens while the fragment is
     * constructed. Registration has to happen before the fragment is created.
     */
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val viewModel = getViewModel()
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.viewModelScope.launch { refreshRestoreStates(viewModel) }
        } else {
            viewModel.eventChannel.setValue(SignInFailureNavigation.navigateOnFailure)
        }
    }

    override fun getViewModel(): DriveFailureCallToAction {
        // The card of DRIVE_FAILURE is built with DriveFailureCallToAction, so the cast matches.
        return presenter as DriveFailureCallToAction
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not add a second one.
        val handler = UiActionHandler(13, this)
        getViewModel().events.observe(viewLifecycleOwner, Observer<Any?> { handler.invoke(it) })
    }
}
