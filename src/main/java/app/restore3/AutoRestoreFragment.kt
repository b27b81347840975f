/*
 * Gives the third-party restore card a ViewModelHolder created for ThirdPartyRestoreCallToAction,
 * so binding, the reported view model class and both view-model getters all go through that one
 * holder.
 */
package app.restore3

import androidx.lifecycle.ViewModel
import app.core.ViewModelHolder
import app.core.ViewModelHost

/**
 * The third-party restore card: its action goes on to the recovery password instructions.
 */
class AutoRestoreFragment : CallToActionFragment(), ViewModelHost {

    private val viewModelDelegate = ViewModelHolder(ThirdPartyRestoreCallToAction::class.java)

    override fun bindViewModel(vm: ViewModel) {
        viewModelDelegate.bindViewModel(vm)
    }

    override fun getViewModelClass() = viewModelDelegate.viewModelClass
    /**
     * The same holder object backs this base-typed presenter and the typed getViewModel below.
     */
    override val presenter: BaseCallToActionViewModel get() {
        return viewModelDelegate.getViewModel() as BaseCallToActionViewModel
    }

    override fun getViewModel(): ThirdPartyRestoreCallToAction {
        return viewModelDelegate.getViewModel() as ThirdPartyRestoreCallToAction
    }
}
