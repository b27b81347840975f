package com.welsarix.duomobile.ui.enrollment

import android.os.Bundle
import android.view.View
import unnamed.EnrollmentNextStep
import unnamed.FragmentUtils

class EnrollmentDuoAccountLinkedFragment : EnrollmentStepFragment() {
    override val nextStepClass: Class<*> = EnrollmentNextStep::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so the base step setup is done before the view model
        // receives its session.
        viewModel.session = FragmentUtils.findSession(this)
    }
}
