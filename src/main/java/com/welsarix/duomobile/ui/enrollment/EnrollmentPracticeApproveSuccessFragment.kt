/*
 * Reuses the generic Compose enrollment step from EnrollmentStepFragment but replaces its view
 * model with an EnrollmentRouterViewModel, built from the app component's notification permission
 * router. After the base class stores the step arguments, onViewCreated records on the router
 * whether POST_NOTIFICATIONS is already granted.
 */
package com.welsarix.duomobile.ui.enrollment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.enrollment.EnrollmentRouterViewModel
import com.welsarix.duomobile.DuoMobileApplication

/**
 * Composes the practice approve success screen.
 */
class EnrollmentPracticeApproveSuccessFragment : EnrollmentStepFragment() {
    val stepViewModelClass: Class<*> = EnrollmentRouterViewModel::class.java

    /** The router asks where the first button goes next. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory {
            initializer {
                val component = (requireActivity().application as DuoMobileApplication).appComponent
                EnrollmentRouterViewModel(component.notificationPermissionRouter)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base call runs first, so pendingArgs is already set. The permission is read once for
        // each view creation, not on resume. The cast throws unless an EnrollmentRouterViewModel
        // was bound.
        super.onViewCreated(view, savedInstanceState)
        (presenter as EnrollmentRouterViewModel).notificationPermissionGranted = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun getViewModelClass(): Class<*> = stepViewModelClass
}
