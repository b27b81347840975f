package com.welsarix.duomobile.ui.enrollment

import android.os.Bundle
import android.view.View
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import unnamed.AnalyticsDisclosureBinding
import unnamed.AnalyticsDisclosureBindingInflater
import unnamed.AnalyticsDisclosureClickListener
import unnamed.AnalyticsDisclosureFragmentArgs
import unnamed.AnalyticsDisclosureLayoutCallback
import unnamed.AnalyticsDisclosureViewModel
import unnamed.AnalyticsEventSource
import unnamed.AnalyticsLabel
import unnamed.AnalyticsScreen
import unnamed.ArgsLazy
import unnamed.BindingInflater
import unnamed.DefaultExtrasProducer
import unnamed.DefaultNavResultProvider
import unnamed.FragmentProducer
import unnamed.FragmentResultAction
import unnamed.LazyViewModel
import unnamed.NavResultObservers
import unnamed.NavResultProvider
import unnamed.ProducerLambda
import unnamed.ResultCallbackAdapter
import unnamed.ViewBindingFragment
import unnamed.ViewLayoutHooks
import unnamed.ViewModelFactoryProducer

/**
 * Every parameter has a default, so Kotlin also generates the no-argument constructor Android uses
 * to recreate the fragment.
 */
open class AnalyticsDisclosureFragment(
    private val navResultProvider: NavResultProvider = DefaultNavResultProvider()
) : ViewBindingFragment<AnalyticsDisclosureBinding>(), AnalyticsScreen {
    private val args = ArgsLazy(AnalyticsDisclosureFragmentArgs::class, ProducerLambda(this, 4), 1)
    private val viewModelLazy = LazyViewModel(
        AnalyticsDisclosureViewModel::class,
        ProducerLambda(FragmentProducer(0, this), 23),
        ViewModelFactoryProducer(this, 8),
        DefaultExtrasProducer
    )

    override fun onResume() {
        super.onResume()
        // onResume runs after onViewCreated and before the view is destroyed, so viewBinding is
        // set here and the !! holds.
        val root = viewBinding!!.root
        // This is registered on every resume rather than once, so the layout callback runs again
        // each time the screen returns.
        ViewLayoutHooks.doOnLayout(root, AnalyticsDisclosureLayoutCallback(root, this))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The three buttons use the same listener type, told apart by index 0, 1 and 2; the
        // indexes must stay distinct.
        viewBinding!!.primaryButton.setOnClickListener(AnalyticsDisclosureClickListener(this, 0))
        viewBinding!!.secondaryButton.setOnClickListener(AnalyticsDisclosureClickListener(this, 1))
        viewBinding!!.tertiaryButton.setOnClickListener(AnalyticsDisclosureClickListener(this, 2))
        val onDialogDismissed = FragmentResultAction(this, 6)
        // The destination id and the "analytics_dialog_dismissed" key must match what
        // AnalyticsDisabledAlertDialogFragmentLabeled posts on dismiss, or this callback never
        // fires.
        NavResultObservers.observe(
            this,
            R.id.enrollment_analytics_disclosure,
            "analytics_dialog_dismissed",
            ResultCallbackAdapter(3, onDialogDismissed)
        )
    }

    override val screenLabel: AnalyticsLabel
        get() = ScreenLabel.ANALYTICS_OPT_IN

    /**
     * This returns the same instance as viewModel, so analytics and screen state share one object.
     */
    override val analyticsViewModel: AnalyticsEventSource
        get() = viewModel

    override val bindingInflater: BindingInflater
        get() = AnalyticsDisclosureBindingInflater

    override val viewModel: AnalyticsDisclosureViewModel
        get() = viewModelLazy.value
}
