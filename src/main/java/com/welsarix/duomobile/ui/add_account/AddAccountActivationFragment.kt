package com.welsarix.duomobile.ui.add_account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import unnamed.ActionData
import app.addaccount.scan.AddAccountActivationFragmentArgs
import unnamed.AddAccountActivationViewModel
import unnamed.BaseFragment
import unnamed.ComposeViewDefaults
import unnamed.EventSink
import unnamed.ScreenContract
import unnamed.setScreenContent

// When no factory producer is given, the fragment's default view model factory is used.
class AddAccountActivationFragment(
    viewModelProviderFactory: (() -> ViewModelProvider.Factory)? = null
) : BaseFragment(0), ScreenContract {

    private val args: AddAccountActivationFragmentArgs by navArgs()
    /**
     * Created lazily on first access and scoped to this fragment, so the same instance is kept
     * across configuration changes.
     */
    private val viewModel: AddAccountActivationViewModel by viewModels(factoryProducer = viewModelProviderFactory)

    /**
     * Events and the screen label both come from this one view model instance.
     */
    override val uiViewModel: EventSink
        get() = screenViewModel

    override fun getScreenLabel(): ActionData {
        return screenViewModel.screenLabel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext() throws if the fragment is not attached, which cannot happen during
        // onCreateView.
        return ComposeView(requireContext()).apply {
            setScreenContent(this, ComposeViewDefaults.compositionStrategy) {
                AddAccountApprovalRoute(viewModel = screenViewModel)
            }
        }
    }

    override val screenViewModel: AddAccountActivationViewModel
        get() = viewModel
}
