package com.welsarix.duomobile.ui.enrollment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.enrollment.EnrollmentRouterViewModel
import com.welsarix.duomobile.DuoMobileApplication

/**
 * Composes the practice approve success screen.
 */
class EnrollmentPracticeApproveSuccessFragment : EnrollmentStepFragment() {
    /**
     * The first button asks the router where to go next. All other step behavior is inherited.
     */
    override val presenter: EnrollmentRouterViewModel by viewModels {
        viewModelFactory {
            initializer {
                val component = (requireActivity().application as DuoMobileApplication).appComponent
                EnrollmentRouterViewModel(component.notificationPermissionRouter)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base call assigns step data and checks button settings first.
        super.onViewCreated(view, savedInstanceState)
        presenter.notificationPermissionGranted = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }
}
