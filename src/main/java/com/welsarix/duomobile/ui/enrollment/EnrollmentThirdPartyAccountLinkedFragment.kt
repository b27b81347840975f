/*
 * Reuses the enrollment step screen with a ThirdPartyAccountLinkedViewModel, built from the app
 * component's restoreFlowDependencies. getViewModelClass reports that class instead of the base
 * EnrollmentStepViewModel.
 */
package com.welsarix.duomobile.ui.enrollment

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.enrollment.ThirdPartyAccountLinkedViewModel
import com.welsarix.duomobile.DuoMobileApplication

class EnrollmentThirdPartyAccountLinkedFragment: EnrollmentStepFragment() {
    val stepViewModelClass: Class<*> = ThirdPartyAccountLinkedViewModel::class.java

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory {
            initializer {
                val component = (requireActivity().application as DuoMobileApplication).appComponent
                // The factory's initializer runs only when the fragment's store has no view model
                // of this class yet.
                ThirdPartyAccountLinkedViewModel(component.restoreFlowDependencies)
            }
        }

    override fun getViewModelClass(): Class<*> = stepViewModelClass
}
