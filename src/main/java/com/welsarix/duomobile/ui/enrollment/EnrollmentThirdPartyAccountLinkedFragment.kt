package com.welsarix.duomobile.ui.enrollment

import unnamed.ThirdPartyAccountLinkedViewModel

class EnrollmentThirdPartyAccountLinkedFragment: EnrollmentStepFragment() {
    /**
     * Only the view model class differs. Everything else comes from EnrollmentStepFragment.
     */
    val stepViewModelClass: Class<*> = ThirdPartyAccountLinkedViewModel::class.java

    override fun getViewModelClass(): Class<*> = stepViewModelClass
}
