package com.welsarix.duomobile.ui.enrollment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import unnamed.AnalyticsLabel
import unnamed.AnalyticsStateHolder
import unnamed.ArgumentsLazy
import unnamed.BindingScope
import unnamed.ComposableContent
import unnamed.ComposeContentLambda
import unnamed.ComposeFragment
import unnamed.ComposeViewDefaults
import unnamed.ComposeViewSetup
import unnamed.Diagnostics
import unnamed.IndexedProducer
import unnamed.StepArgs
import unnamed.StepViewModel
import unnamed.TrackedScreen
import unnamed.ViewModelDelegate
import unnamed.ViewModelHost

/**
 * Can be used for any fragment that is just a wrapper around a
 * ComposeView. The content is set from the step arguments.
 */
open class EnrollmentStepFragment : ComposeFragment(0), ViewModelHost, TrackedScreen {
    val viewModelDelegate = ViewModelDelegate(StepViewModel::class.java)
    val parentArgs = ArgumentsLazy(StepArgs::class, IndexedProducer(this, 20), 1)

    /**
     * The view model, binding, view and label overrides are final. Subclasses may change only the
     * view model class and onViewCreated.
     */
    final override fun getViewModel(): StepViewModel = viewModelDelegate.current() as StepViewModel

    final override fun bindState(state: BindingScope) {
        viewModelDelegate.bind(state)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        ComposeViewSetup.setContent(
            view,
            ComposeViewDefaults.STRATEGY,
            ComposableContent(ComposeContentLambda(this, 20), true, 1628575462)
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModel = getViewModel()
        val flexViewData = parentArgs.value as StepArgs

        // The data is assigned before validation, so the content still receives it when a check
        // fails.
        viewModel.parentViewData = flexViewData
        // A nonzero label with a zero action is reported, not thrown. Returning here means button
        // 2 is not checked, so at most one report is made per view.
        if (flexViewData.button1Label != 0 && flexViewData.button1Action == 0) {
            Diagnostics.report("Button 1 action must be set when the label is set")
            return
        }
        if (flexViewData.button2Label != 0 && flexViewData.button2Action == 0) {
            Diagnostics.report("Button 2 action must be set when the label is set")
        }
    }

    /**
     * The label comes from the step arguments, so every subclass reports its caller's label.
     */
    final override fun screenLabel(): AnalyticsLabel =
        (parentArgs.value as StepArgs).screenLabel

    final override fun getStateHolder(): AnalyticsStateHolder = getViewModel()

    /**
     * This is left open so subclasses can report their own view model class.
     */
    override fun getViewModelClass(): Class<*> = viewModelDelegate.viewModelClass
}
