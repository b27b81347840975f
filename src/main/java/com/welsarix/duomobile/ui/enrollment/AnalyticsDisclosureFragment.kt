/*
 * Shows the analytics disclosure with three buttons and sends each click, and back, to one
 * EnrollmentPracticeDenyViewModel. That view model is built from the application's component plus
 * the account type from the navigation arguments, with an AnalyticsGate that wraps the analytics
 * manager and the enable-tracking setting. The same instance is also the screen tracker. The
 * screen listens for the dismissal result of the analytics-disabled dialog and, on each resume,
 * schedules a layout callback on the root view.
 */
package com.welsarix.duomobile.ui.enrollment

import analytics.UiActionHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.core.view.doOnLayout
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.navArgs
import app.analytics2.AnalyticsGate
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.enrollment.AnalyticsDisclosureArgs
import app.enrollment.AnalyticsDisclosureBindingInflater
import app.enrollment.AnalyticsDisclosureButtonListener
import app.enrollment.EnrollmentPracticeDenyViewModel
import app.labels.AnalyticsLabel
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import com.welsarix.duomobile.databinding.FragmentAnalyticsDisclosureBinding
import com.welsarix.duomobile.ui.base.BaseViewBindingFragment
import com.welsarix.duomobile.ui.push_os_logon.NavResultProvider
import unnamed.AnalyticsDisclosureLayoutCallback

/**
 * Tells the user about analytics and lets them keep it on, turn it off or read the privacy note.
 */
open class AnalyticsDisclosureFragment(
    private val navResultProvider: NavResultProvider = NavResultProvider()
) : BaseViewBindingFragment<FragmentAnalyticsDisclosureBinding>(), ScreenTrackable {
    /**
     * Only the view model initializer reads this, to pass on the account type.
     */
    private val args: AnalyticsDisclosureArgs by navArgs()

    /**
     * The initializer runs only when this fragment's store has no view model yet, so a recreated
     * fragment gets the existing instance, built with the arguments read the first time.
     */
    override val presenter: EnrollmentPracticeDenyViewModel by viewModels {
        viewModelFactory {
            initializer {
                // The application must be a DuoMobileApplication, or this cast throws
                // ClassCastException.
                val component = (requireActivity().application as DuoMobileApplication).appComponent
                EnrollmentPracticeDenyViewModel(
                    args.accountType,
                    AnalyticsGate(component.analyticsManager, component.settingsRepository.enableAnalyticsTracking),
                    component.enrollmentNavigationFactory,
                    component.appNavigator
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onViewCreated and before the view is destroyed, so binding is
        // set here and the !! holds.
        val root = binding!!.root
        // doOnLayout runs the callback once: right away if the view is already laid out and no
        // layout is pending, otherwise after the next layout. A new callback is added on every
        // resume.
        root.doOnLayout(AnalyticsDisclosureLayoutCallback(root, this))
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAnalyticsDisclosureBinding =
        { inflater, parent, attach ->
            AnalyticsDisclosureBindingInflater.INSTANCE.invoke(inflater, parent, attach) as FragmentAnalyticsDisclosureBinding
        }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The three buttons get separate instances of one listener class that differ only in the
        // second argument: 0 for continue, 1 for turn off, 2 for privacy info.
        binding!!.continueButton.setOnClickListener(AnalyticsDisclosureButtonListener(this, 0))
        binding!!.turnOffButton.setOnClickListener(AnalyticsDisclosureButtonListener(this, 1))
        binding!!.privacyInfoButton.setOnClickListener(AnalyticsDisclosureButtonListener(this, 2))
        // Registers for the result at this destination under the key the analytics-disabled dialog
        // sets, and passes the value to a UiActionHandler built with this fragment.
        navResultProvider.newBaseFragment(R.id.analytics_disclosure_destination, this).onResult(
            "analytics_dialog_dismissed"
        ) { UiActionHandler(17, this).invoke(it) }
    }

    override fun getScreenName(): AnalyticsLabel = ScreenLabel.ANALYTICS_OPT_IN

    /**
     * This returns the same instance as the presenter, so analytics and screen state share one
     * object.
     */
    override fun getScreenTracker(): ScreenTracker = presenter

    override fun handleBackPressed() {
        presenter.onBackPressed()
    }

    companion object {
        const val NO_RESULT_CODE = 0
    }
}
