package app.restore3

import androidx.lifecycle.ViewModel
import app.core.ViewModelHolder
import app.core.ViewModelHost
import com.welsarix.duomobile.ui.base.BaseViewModel

class AutoRestoreFragment : CallToActionFragment(), ViewModelHost {

    /**
     * Binding and both getters go through this one holder, which is created for
     * ThirdPartyRestoreCallToAction.
     */
    private val viewModelDelegate = ViewModelHolder(ThirdPartyRestoreCallToAction::class.java)

    override fun bindViewModel(vm: ViewModel) {
        viewModelDelegate.bindViewModel(vm)
    }

    override fun getViewModelClass() = viewModelDelegate.viewModelClass
    override fun getPresenter(): BaseViewModel {
        return viewModelDelegate.getViewModel()
    }

    override fun getViewModel(): ThirdPartyRestoreCallToAction {
        return viewModelDelegate.getViewModel()
    }
}
