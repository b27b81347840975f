package app.restore3

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import analytics.UiActionHandler
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.bluetooth.enablement.ResultDispatcher
import app.core.ViewModelHolder
import app.core.ViewModelHost

/**
 * The Drive-failure card: its action asks the user to grant Drive access again, and the backup
 * states are refreshed when that returns.
 */
class DriveAuthFragment : CallToActionFragment(), ViewModelHost {

    private val viewModelDelegate = ViewModelHolder(DriveFailureCallToAction::class.java)

    /**
     * This is registered as a property initializer, so registration happens while the fragment is
     * constructed. Registration has to happen before the fragment is created.
     */
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        handleActivityResult(result)
    }

    override fun bindViewModel(vm: ViewModel) {
        viewModelDelegate.bindViewModel(vm)
    }

    override fun getViewModelClass() = viewModelDelegate.viewModelClass
    override val presenter: BaseCallToActionViewModel get() {
        return viewModelDelegate.getViewModel() as BaseCallToActionViewModel
    }

    override fun getViewModel(): DriveFailureCallToAction {
        // The holder is built for DriveFailureCallToAction, so the cast matches the bound view
        // model.
        return viewModelDelegate.getViewModel() as DriveFailureCallToAction
    }

    /** The Drive sign-in result: ResultDispatcher's case for this card. */
    private fun handleActivityResult(result: ActivityResult) {
        ResultDispatcher(this, 1).handleActivityResult(result)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not add a second one.
        // The card's events carry the Drive sign-in intent to launch, or the navigation of a failed
        // sign-in.
        getViewModel().events.observe(viewLifecycleOwner, Observer<Any?> { event ->
            if (event is Intent) {
                UiActionHandler(13, this).invoke(event)
            } else if (event != null) {
                @Suppress("UNCHECKED_CAST")
                (event as (NavController) -> Any?).invoke(findNavController())
            }
        })
    }
}
