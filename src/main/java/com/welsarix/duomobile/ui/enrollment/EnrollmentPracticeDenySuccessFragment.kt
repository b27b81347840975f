package com.welsarix.duomobile.ui.enrollment

/**
 * Composes the practice deny success screen. Its step arguments default to the deny success step
 * (practice success animation, button 1 on to the approve practice), and the label comes from
 * them, so this screen reports whatever label its caller passed.
 */
class EnrollmentPracticeDenySuccessFragment : EnrollmentStepFragment()
