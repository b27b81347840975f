package com.welsarix.duomobile.ui.enrollment

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.enrollment.ThirdPartyAccountLinkedViewModel
import com.welsarix.duomobile.DuoMobileApplication

class EnrollmentThirdPartyAccountLinkedFragment: EnrollmentStepFragment() {
    /**
     * Only the view model differs. Everything else comes from EnrollmentStepFragment.
     */
    override val presenter: ThirdPartyAccountLinkedViewModel by viewModels {
        viewModelFactory {
            initializer {
                val component = (requireActivity().application as DuoMobileApplication).appComponent
                ThirdPartyAccountLinkedViewModel(component.restoreFlowDependencies)
            }
        }
    }
}
