package app.restore3

import androidx.lifecycle.ViewModel
import app.core.ViewModelHolder
import app.core.ViewModelHost

/**
 * The Drive-out-of-space card: its action opens Google Drive.
 */
class DriveRestoreFragment : CallToActionFragment(), ViewModelHost {

    /**
     * Binding and both getters go through this one holder, which is created for
     * DriveOutOfSpaceViewModel.
     */
    private val viewModelDelegate = ViewModelHolder(DriveOutOfSpaceViewModel::class.java)

    override fun bindViewModel(vm: ViewModel) {
        viewModelDelegate.bindViewModel(vm)
    }

    override fun getViewModelClass() = viewModelDelegate.viewModelClass
    override val presenter: BaseCallToActionViewModel get() {
        return viewModelDelegate.getViewModel() as BaseCallToActionViewModel
    }

    override fun getViewModel(): DriveOutOfSpaceViewModel {
        return viewModelDelegate.getViewModel() as DriveOutOfSpaceViewModel
    }
}
