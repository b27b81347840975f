/*
 * Asks for the POST_NOTIFICATIONS permission during enrollment, using view binding for its layout
 * and a NotificationPermissionViewModel kept in a ViewModelHolder. The default factory builds the
 * view model from the application's component, it arrives through bindViewModel, and presenter
 * reads it back with a cast. The allow and skip buttons go to NotificationPermissionClickListener.
 * The permission dialog's result goes to ResultDispatcher. The view model's events5 and
 * mutableState go to NotificationPermissionResultHandler. Instances of each helper are told apart
 * by an index. onResume finishes the step when the user comes back with the permission granted.
 */
package com.welsarix.duomobile.ui.enrollment

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.bluetooth.enablement.ResultDispatcher
import app.core.ViewModelHolder
import app.core.ViewModelHost
import app.enrollment.NotificationPermissionBindingInflater
import app.enrollment.NotificationPermissionClickListener
import app.enrollment.NotificationPermissionResultHandler
import app.enrollment.NotificationPermissionViewModel
import app.labels.AnalyticsLabel
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import com.welsarix.duomobile.databinding.FragmentEnrollmentNotificationPermissionBinding
import com.welsarix.duomobile.ui.base.BaseViewBindingFragment

/**
 * Shows notification permission request dialog
 * */
class EnrollmentNotificationPermissionFragment :
    BaseViewBindingFragment<FragmentEnrollmentNotificationPermissionBinding>(), ScreenTrackable, ViewModelHost {
    /**
     * Holds the view model class, which getViewModelClass reports, and the bound view model, which
     * presenter casts.
     */
    val viewModelDelegate = ViewModelHolder(NotificationPermissionViewModel::class.java)

    /** ViewModelFragmentCallbacks asks this factory for the view model before the fragment is created. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory {
            // Each read of the getter makes a new factory, but the initializer runs only when this
            // fragment's store has no view model of that class yet.
            initializer {
                // The cast throws ClassCastException if the activity's application is not a
                // DuoMobileApplication.
                val component = (requireActivity().application as DuoMobileApplication).appComponent
                NotificationPermissionViewModel(component.enrollmentNavigationFactory, component.appNavigator)
            }
        }

    /**
     * Launcher which brings up the native dialog for the user to
     * enable notifications
     */
    @JvmField
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { ResultDispatcher(this, 2).onActivityResult(it) }

    /** The binding while the view exists, for the Java helpers of this screen. */
    val viewBinding: FragmentEnrollmentNotificationPermissionBinding?
        get() = binding

    /**
     * The three arguments are passed unchanged to NotificationPermissionBindingInflater.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEnrollmentNotificationPermissionBinding =
        { inflater, parent, attach -> NotificationPermissionBindingInflater.INSTANCE.invoke(inflater, parent, attach) }

    /**
     * The permission is checked on every resume, so coming back from settings with it granted
     * goes on with enrollment.
     */
    override fun onResume() {
        super.onResume()
        val viewModel = presenter
        // Both parts must hold. If settingsOpened is false, a permission that is already granted
        // does nothing here.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED &&
            viewModel.settingsOpened
        ) {
            // The flag is cleared before emitting, so later resumes emit nothing more for this
            // view model.
            viewModel.settingsOpened = false
            viewModel.continueEnrollment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each button gets its own listener instance, told apart by the second argument: 0 on
        // allow and 1 on skip.
        binding!!.allow.setOnClickListener(NotificationPermissionClickListener(this, 0))
        binding!!.skip.setOnClickListener(NotificationPermissionClickListener(this, 1))

        // Observing with viewLifecycleOwner ends both observations when the view is destroyed, so
        // a recreated view adds new observers without keeping the old ones. events5 goes to the
        // handler with 0 and mutableState goes to the handler with 1.
        presenter.events5.observe(viewLifecycleOwner, Observer<Any?> { NotificationPermissionResultHandler(this, 0).invoke(it) })
        presenter.mutableState.observe(viewLifecycleOwner, Observer<Any?> { NotificationPermissionResultHandler(this, 1).invoke(it) })
    }

    override fun getScreenName(): AnalyticsLabel = ScreenLabel.ALLOW_NOTIFICATIONS

    /**
     * presenter, getScreenTracker and handleBackPressed all read the view model that is bound
     * here.
     */
    override fun bindViewModel(vm: ViewModel) {
        viewModelDelegate.bindViewModel(vm)
    }

    override fun getScreenTracker(): ScreenTracker = presenter

    override fun handleBackPressed() {
        presenter.onBackPressed()
    }

    /**
     * The cast throws if the bound value is not a NotificationPermissionViewModel.
     */
    override val presenter: NotificationPermissionViewModel
        get() = viewModelDelegate.getViewModel() as NotificationPermissionViewModel

    override fun getViewModelClass(): Class<*> = viewModelDelegate.viewModelClass
}
