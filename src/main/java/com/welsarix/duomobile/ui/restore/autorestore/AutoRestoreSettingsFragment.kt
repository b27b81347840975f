package com.welsarix.duomobile.ui.restore.autorestore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import unnamed.ActionData
import unnamed.AnalyticsViewModel
import unnamed.BaseViewModel
import unnamed.ComposableBlock
import unnamed.ComposeDefaults
import unnamed.ComposeFragment
import unnamed.ComposeHelper
import unnamed.ConstantSupplier
import unnamed.FragmentLambdas
import unnamed.FragmentProducer
import unnamed.NoArgSupplier
import unnamed.ScreenLabelSource
import unnamed.ToggleViewModel
import unnamed.ViewModelDelegate

/**
 * Settings screen for automatic restore, rendered with Compose.
 */
class AutoRestoreSettingsFragment : ComposeFragment(0), ScreenLabelSource {
    /**
     * Nothing is created here. The view model is built on the first read of value, and every
     * accessor below reads that same instance.
     */
    val viewModelLazy: ViewModelDelegate

    init {
        val activityProducer = FragmentProducer(0, this)
        val extrasProducer = ConstantSupplier.defaultExtras
        val viewModelClass = ToggleViewModel::class
        val storeProducer = NoArgSupplier(activityProducer, 23)
        val factoryProducer = FragmentProducer(1, this)
        viewModelLazy = ViewModelDelegate(viewModelClass, storeProducer, factoryProducer, extrasProducer)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new ComposeView is built on each call, so the content is set up again whenever the
        // fragment's view is recreated.
        val view = ComposeView(requireContext())
        val content = FragmentLambdas(this, 7)
        val block = ComposableBlock(content, true, 621103292)
        ComposeHelper.setContent(view, ComposeDefaults.viewStrategy, block)
        return view
    }

    /**
     * Fixed analytics label for this screen.
     */
    override fun screenLabel(): ActionData = ScreenLabel.AUTO_RESTORE_SETTING

    /**
     * This and baseViewModel() return one instance, so analytics and base behaviour share the same
     * view model.
     */
    override fun analyticsViewModel(): AnalyticsViewModel = viewModelLazy.value as ToggleViewModel

    override fun baseViewModel(): BaseViewModel = viewModelLazy.value as ToggleViewModel
}
