/*
 * Shows the step that follows setting the third-party restore password. The
 * ThirdPartyAnalyticsViewModel is created by defaultViewModelProviderFactory and handed in through
 * bindViewModel, and a ViewModelHolder keeps it. Each getter casts the holder's value, so each one
 * depends on bindViewModel having run first. updateContent tracks the click and then navigates to
 * the destination the router picks for third-party accounts.
 */
package com.welsarix.duomobile.ui.restore.thirdparty

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.core.ViewModelHolder
import app.core.ViewModelHost
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import app.restore.thirdparty.ThirdPartyAnalyticsViewModel
import com.welsarix.duokit.accounts.OtpAccount
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.ui.restore.RestoreStepFragment

/**
 * Fragment shown once the third party restore password has been set (enrollment flow); its
 * button goes on with enrollment.
 */
class ThirdPartyPasswordSetFragment : RestoreStepFragment(), ScreenTrackable, ViewModelHost {
    /**
     * Starts empty; getViewModelClass reports this class so the matching view model can be bound.
     */
    private val viewModelContainer = ViewModelHolder(ThirdPartyAnalyticsViewModel::class.java)

    /**
     * Wrapped in FirebaseOnlyLabel by getScreenName.
     */
    private val analyticsScreenName = "enrollment.third_party.password_set"

    override fun bindViewModel(vm: ViewModel) {
        viewModelContainer.bindViewModel(vm)
    }

    /** ViewModelFragmentCallbacks asks this factory for the view model before the fragment is created. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory {
            initializer {
                // The getter builds a new factory on each access, and the cast throws unless the
                // application is a DuoMobileApplication.
                val component = (requireActivity().application as DuoMobileApplication).appComponent
                ThirdPartyAnalyticsViewModel(component.enrollmentNavigationFactory)
            }
        }

    override fun getScreenTracker(): ScreenTracker =
        viewModelContainer.getViewModel() as ThirdPartyAnalyticsViewModel

    override val presenter: ThirdPartyAnalyticsViewModel
        get() = viewModelContainer.getViewModel() as ThirdPartyAnalyticsViewModel

    /**
     * Logs "next" first, then goes to the enrollment step that follows for a third-party
     * account.
     */
    override fun updateContent() {
        // The cast relies on the bound view model being a ThirdPartyAnalyticsViewModel.
        val viewModel = viewModelContainer.getViewModel() as ThirdPartyAnalyticsViewModel
        viewModel.trackButtonClick(viewModel, "next", emptyMap<String, String>())
        // The router resolves the next destination from the account type, here always
        // THIRD_PARTY_ACCOUNT.
        findNavController().navigate(viewModel.analyticsDisclosureRouter.resolveDestination(OtpAccount.AccountType.THIRD_PARTY_ACCOUNT))
    }

    override fun getViewModelClass(): Class<*> = viewModelContainer.viewModelClass

    override fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel(analyticsScreenName)

    /**
     * Back handling is passed to the view model.
     */
    override fun handleBackPressed() {
        presenter.onBackPressed()
    }
}
