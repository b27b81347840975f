package com.welsarix.duomobile.ui.wearable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import unnamed.ActionData
import unnamed.AnalyticsScreen
import unnamed.BaseFragment
import unnamed.BaseViewModel2
import unnamed.ComposableLambda3
import unnamed.ComposeDefaults
import unnamed.ComposeViewSetup
import unnamed.ConstantSupplier
import unnamed.EventSink3
import unnamed.FragmentProducerLambda
import unnamed.LazyViewModel
import unnamed.NoArgSupplier
import unnamed.SwitchLambda
import unnamed.WearSetupViewModel

class WearableEnablementFragment : BaseFragment(0), AnalyticsScreen {
    /**
     * Both properties cast viewModel.value to WearSetupViewModel, so a value of any other type
     * fails here with a ClassCastException.
     */
    override val viewStateOwner: BaseViewModel2
        get() = viewModel.value as WearSetupViewModel
    override val viewState: EventSink3
        get() = viewModel.value as WearSetupViewModel
    override val screenLabel: ActionData
        get() = ScreenLabel.WEARABLE_ENABLEMENT

    private val viewModel: LazyViewModel = LazyViewModel(
        WearSetupViewModel::class,
        NoArgSupplier(FragmentProducerLambda(0, this), 23),
        FragmentProducerLambda(1, this),
        ConstantSupplier.ONE
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The returned ComposeView is the fragment's whole view tree, and its content is installed
        // before it is returned.
        val view = ComposeView(requireContext())
        val content = ComposableLambda3(SwitchLambda(this, 27, view), true, -2004763427)
        ComposeViewSetup.install(view, ComposeDefaults.DEFAULT, content)
        return view
    }

}
