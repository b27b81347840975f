/*
 * Enrollment step screen that builds its BackupRouterViewModel from the application's component
 * graph, handing it the notification permission router, and then tells that view model whether
 * POST_NOTIFICATIONS is currently granted.
 */
package com.welsarix.duomobile.ui.enrollment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.enrollment.BackupRouterViewModel
import com.welsarix.duomobile.DuoMobileApplication

class EnrollmentDuoAccountLinkedFragment : EnrollmentStepFragment() {
    /**
     * The viewModels delegate scopes the model to this fragment, so the factory below runs only
     * when no model is stored for it yet, and the same instance survives configuration changes.
     */
    override val presenter: BackupRouterViewModel by viewModels {
        viewModelFactory {
            initializer {
                // The cast requires the hosting application to be a DuoMobileApplication; any
                // other application class throws ClassCastException here.
                val component = (requireActivity().application as DuoMobileApplication).appComponent
                BackupRouterViewModel(component.notificationPermissionRouter)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so the base step setup is done before the view model
        // learns whether notifications may be posted.
        presenter.notificationPermissionGranted = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }
}
