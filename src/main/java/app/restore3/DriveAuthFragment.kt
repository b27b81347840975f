package app.restore3

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import app.core.ViewModelHolder
import app.core.ViewModelHost
import com.welsarix.duomobile.ui.base.BaseViewModel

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
    override fun getPresenter(): BaseViewModel {
        return viewModelDelegate.getViewModel()
    }

    override fun getViewModel(): DriveFailureCallToAction {
        // The holder is built for DriveFailureCallToAction, so the cast matches the bound view
        // model.
        return viewModelDelegate.getViewModel() as DriveFailureCallToAction
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not add a second one.
        getViewModel().driveAuthPermissionResultEvent.observe(viewLifecycleOwner) { bAuthSuccessful: Boolean ->
            handlePermissionResult(bAuthSuccessful)
        }
    }
}
