/*
 * Builds the deny practice success screen with Compose from EnrollmentStepFragmentArgs. It uses
 * the same EnrollmentStep composable as EnrollmentStepFragment, but it is a separate class and not
 * a subclass. Its EnrollmentStepViewModel arrives through bindViewModel into a ViewModelHolder,
 * and presenter and the screen tracker both cast that value. onViewCreated gives the arguments to
 * the view model, whose button methods the composed step calls.
 */
package com.welsarix.duomobile.ui.enrollment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.navArgs
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.core.ViewModelHolder
import app.core.ViewModelHost
import app.enrollment.EnrollmentStepFragmentArgs
import app.enrollment.EnrollmentStepViewModel
import app.labels.AnalyticsLabel
import com.welsarix.duomobile.ui.base.BackHandlingFragment

/**
 * Composes the practice deny success screen. Its step arguments default to the deny success step
 * (practice success animation, button 1 on to the approve practice).
 */
class EnrollmentPracticeDenySuccessFragment : BackHandlingFragment(), ViewModelHost, ScreenTrackable {
    val viewModelDelegate = ViewModelHolder(EnrollmentStepViewModel::class.java)
    /**
     * navArgs reads the arguments lazily from the fragment's argument bundle on first use.
     */
    val parentArgs: EnrollmentStepFragmentArgs by navArgs()

    override val presenter: EnrollmentStepViewModel
        get() = viewModelDelegate.getViewModel() as EnrollmentStepViewModel

    override fun getScreenTracker(): ScreenTracker =
        viewModelDelegate.getViewModel() as EnrollmentStepViewModel

    override fun bindViewModel(vm: ViewModel) {
        viewModelDelegate.bindViewModel(vm)
    }

    override fun getViewModelClass(): Class<*> =
        viewModelDelegate.viewModelClass

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            // The method references capture presenter when the content first composes, so a view
            // model must be bound by then, or the cast fails.
            EnrollmentStep(parentArgs, presenter::onButton1Click, presenter::onButton2Click)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The buttons navigate by the step arguments the view model holds.
        presenter.pendingArgs = parentArgs
    }

    override fun getScreenName(): AnalyticsLabel =
        stepScreenLabel(parentArgs)

    override fun handleBackPressed() {
        presenter.onBackPressed()
    }
}
