package com.welsarix.duomobile.ui.enrollment

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the upgrade welcome: which user it greets. A bundle without "userType" greets a
 * Duo account user (Lee).
 */
class EnrollmentUpgradeWelcomeFragmentArgs(
    val userType: EnrollmentUpgradeWelcomeFragment.UserType = EnrollmentUpgradeWelcomeFragment.UserType.Lee,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnrollmentUpgradeWelcomeFragmentArgs {
            bundle.classLoader = EnrollmentUpgradeWelcomeFragmentArgs::class.java.classLoader
            val userType = bundle.getSerializable("userType") as EnrollmentUpgradeWelcomeFragment.UserType?
            return if (userType != null) EnrollmentUpgradeWelcomeFragmentArgs(userType) else EnrollmentUpgradeWelcomeFragmentArgs()
        }
    }
}
