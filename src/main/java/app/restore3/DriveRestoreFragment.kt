package app.restore3

import androidx.lifecycle.ViewModel
import app.core.ViewModelHolder
import app.core.ViewModelHost
import com.welsarix.duomobile.ui.base.BaseViewModel

class DriveRestoreFragment : CallToActionFragment(), ViewModelHost {

    /**
     * Binding and both getters go through this one holder, which is created for LogoStorage.
     */
    private val viewModelDelegate = ViewModelHolder(LogoStorage::class.java)

    override fun bindViewModel(vm: ViewModel) {
        viewModelDelegate.bindViewModel(vm)
    }

    override fun getViewModelClass() = viewModelDelegate.viewModelClass
    override fun getPresenter(): BaseViewModel {
        return viewModelDelegate.getViewModel()
    }

    override fun getViewModel(): LogoStorage {
        return viewModelDelegate.getViewModel()
    }
}
