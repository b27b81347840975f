package com.welsarix.duomobile.ui.enrollment

import android.os.Bundle
import android.view.View
import unnamed.PracticeApproveSuccessViewModel
import unnamed.SelfPermissions

/**
 * Composes the practice approve success screen.
 */
class EnrollmentPracticeApproveSuccessFragment : EnrollmentStepFragment() {
    /**
     * getViewModelClass reports this class instead of the inherited one. All other step behavior
     * is inherited.
     */
    val stepViewModelClass: Class<*> = PracticeApproveSuccessViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base call assigns step data and checks button settings first.
        super.onViewCreated(view, savedInstanceState)
        // Neither result is used
        getViewModel()
        SelfPermissions.check(requireContext(), android.Manifest.permission.POST_NOTIFICATIONS)
    }

    override fun getViewModelClass(): Class<*> = stepViewModelClass
}
