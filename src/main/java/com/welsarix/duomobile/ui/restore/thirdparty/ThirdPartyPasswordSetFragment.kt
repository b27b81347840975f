package com.welsarix.duomobile.ui.restore.thirdparty

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import app.analytics2.ScreenTrackable
import app.restore.thirdparty.ThirdPartyAnalyticsViewModel
import com.welsarix.duokit.accounts.OtpAccount
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.ui.restore.RestoreStepFragment

/**
 * Fragment shown once the third party restore password has been set (enrollment flow); its
 * button goes on with enrollment.
 */
class ThirdPartyPasswordSetFragment : RestoreStepFragment(), ScreenTrackable {
    override val presenter: ThirdPartyAnalyticsViewModel by viewModels {
        viewModelFactory {
            initializer {
                val component = (requireActivity().application as DuoMobileApplication).appComponent
                ThirdPartyAnalyticsViewModel(component.enrollmentNavigationFactory)
            }
        }
    }

    override val screenId: String = "enrollment.third_party.password_set"

    /**
     * Logs "next" first, then goes to the enrollment step that follows for a third-party
     * account.
     */
    override fun updateContent() {
        val viewModel = presenter
        viewModel.trackButtonClick(viewModel, "next", emptyMap<String, String>())
        findNavController().navigate(viewModel.analyticsDisclosureRouter.resolveDestination(OtpAccount.AccountType.THIRD_PARTY_ACCOUNT))
    }
}
