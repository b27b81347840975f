package com.welsarix.duomobile.ui.restore.thirdparty

import com.welsarix.duomobile.ui.restore.RestoreStepFragment

import unnamed.AnalyticsFragment2
import unnamed.AnalyticsViewModel
import unnamed.BaseViewModel2
import unnamed.BaseViewModelContainer
import unnamed.BoundAction
import unnamed.ContainsBaseViewModel
import unnamed.ThirdPartyPasswordSetViewModel
import unnamed.ViewModelFactory

/**
 * Fragment shown once the third party restore password has been set.
 */
class ThirdPartyPasswordSetFragment : RestoreStepFragment(), AnalyticsFragment2, ContainsBaseViewModel {
    private val viewModelContainer = BaseViewModelContainer(ThirdPartyPasswordSetViewModel::class.java)

    private val analyticsScreenName = "enrollment.third_party.password_set"

    override fun injectViewModel(factory: ViewModelFactory) {
        viewModelContainer.injectViewModel(factory)
    }

    override fun getAnalyticsViewModel(): AnalyticsViewModel =
        viewModelContainer.getViewModel() as ThirdPartyPasswordSetViewModel

    override fun getViewModel(): BaseViewModel2 =
        viewModelContainer.getViewModel() as ThirdPartyPasswordSetViewModel

    /**
     * Logs "next" first, then posts a navigation command to the view model. Observers of
     * navigationCommands perform the screen change, not this fragment.
     */
    override fun updateContent() {
        val viewModel = viewModelContainer.getViewModel() as ThirdPartyPasswordSetViewModel
        viewModel.logEvent(viewModel, "next", emptyMap())
        val action = BoundAction(viewModel, 25)
        viewModel.navigationCommands.setValue(action)
    }

    override fun getViewModelClass(): Class<*> = viewModelContainer.viewModelClass

    override fun getScreenName(): String = analyticsScreenName
}
