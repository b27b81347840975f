package com.welsarix.duomobile.ui.enrollment

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import unnamed.AnalyticsLabel
import unnamed.AnalyticsStateHolder
import unnamed.BindingFragment
import unnamed.BindingInflater
import unnamed.BindingScope
import unnamed.EnrollmentLambda
import unnamed.EventHandler
import unnamed.LaunchCallback
import unnamed.LaunchContract
import unnamed.NotificationPermissionBinding
import unnamed.NotificationPermissionBindingInflater
import unnamed.NotificationPermissionClicks
import unnamed.NotificationPermissionViewModel
import unnamed.ObserverAdapter
import unnamed.ResultLauncher
import unnamed.SelfPermissions
import unnamed.TrackedScreen
import unnamed.ViewModelDelegate
import unnamed.ViewModelHost

/**
 * Shows notification permission request dialog
 * */
class EnrollmentNotificationPermissionFragment :
    BindingFragment<NotificationPermissionBinding>(), TrackedScreen, ViewModelHost {
    val viewModelDelegate = ViewModelDelegate(NotificationPermissionViewModel::class.java)

    /**
     * Launcher which brings up the native dialog for the user to
     * enable notifications
     */
    val permissionLauncher: ResultLauncher

    /**
     * The launcher is created during construction, before any lifecycle callback, so it already
     * exists when the buttons become clickable.
     */
    init {
        val contract = LaunchContract(3)
        permissionLauncher = Z(LaunchCallback(this, 2), contract) as ResultLauncher
    }

    /**
     * The permission is checked on every resume, so coming back from the dialog or settings with
     * it granted starts enrollment.
     */
    override fun onResume() {
        super.onResume()
        val viewModel = getViewModel()
        if (SelfPermissions.check(
                requireContext(),
                android.Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED &&
            viewModel.shouldKickOffEnrollment
        ) {
            // The flag is cleared before emitting, so later resumes emit nothing more for this
            // view model, even if the emit causes another resume.
            viewModel.shouldKickOffEnrollment = false
            viewModel.events.emit(EnrollmentLambda(viewModel, 14))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding is non-null only while the view exists, so listeners are attached here rather
        // than earlier.
        binding!!.dismissButton.setOnClickListener(NotificationPermissionClicks(this, 0))
        binding!!.primaryButton.setOnClickListener(NotificationPermissionClicks(this, 1))

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not stack duplicates.
        getViewModel().permissionRequestEvent.observe(
            viewLifecycleOwner,
            ObserverAdapter(6, EventHandler(this, 7))
        )

        getViewModel().openSettingsEvent.observe(
            viewLifecycleOwner,
            ObserverAdapter(6, EnrollmentLambda(this, 13))
        )
    }

    override fun screenLabel(): AnalyticsLabel = ScreenLabel.ALLOW_NOTIFICATIONS

    override fun bindState(state: BindingScope) {
        viewModelDelegate.bind(state)
    }

    override fun getStateHolder(): AnalyticsStateHolder = getViewModel()

    override fun getBindingInflater(): BindingInflater = NotificationPermissionBindingInflater.INSTANCE

    override fun getViewModel(): NotificationPermissionViewModel =
        viewModelDelegate.current() as NotificationPermissionViewModel

    override fun getViewModelClass(): Class<*> = viewModelDelegate.viewModelClass
}
