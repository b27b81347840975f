/*
 * Places the identity verification Compose content in a ComposeView and backs it with a
 * PushChannel view model. That view model is built from app graph services, the alert from
 * cyraRenViewModels and the host view model's identity verification id. The content's back action
 * pops the navigation back stack. Each value emitted on the view model's eventFlow completes the
 * container flow through ContainerFlowCompleter. The same view model is exposed as the presenter
 * required by BackHandlingFragment.
 */
package com.welsarix.duomobile.ui.identity_verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.findNavController
import app.alerts.SecurityAlertRepository
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.ui.auth_factor_change_details.cyraRenViewModels
import com.welsarix.duomobile.ui.base.BackHandlingFragment
import com.welsarix.duomobile.ui.base.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.ContainerFlowCompleter
import unnamed.HostViewModel
import unnamed.IdentityVerificationContent
import unnamed.PushChannel

/**
 * Hosts the identity verification screen in a ComposeView.
 */
class IdentityVerificationFragment : BackHandlingFragment() {
    val hostViewModel: HostViewModel by viewModels()
    /**
     * Typed by PushChannel and built for the alert of the notification container's flow.
     */
    val viewModel: PushChannel by viewModels {
        viewModelFactory {
            initializer {
                // The alert's account and notification id are read once, when the factory first
                // runs; later reads of viewModel reuse that instance.
                val alert = cyraRenViewModels().value
                val graph = (requireContext().applicationContext as DuoMobileApplication).appComponent
                PushChannel(
                    graph.baseComponent.clockTracker as SecurityAlertRepository, graph.errorMessageMapper,
                    alert.duoAccount, hostViewModel.identityVerificationId, alert.notificationId,
                    graph.pushNotificationHelper, graph.appNavigator, graph.baseComponent.keyStore.identityVerification,
                )
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        // The content captures both this fragment's view model and the ComposeView it is placed in.
        view.setContent {
            IdentityVerificationContent(viewModel) { view.findNavController().popBackStack() }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An event leaves the verification: the container goes back to its resting screen.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view is destroyed because it runs in the view lifecycle
            // scope; the emitted value itself is ignored.
            viewModel.eventFlow.collect { ContainerFlowCompleter().complete(this@IdentityVerificationFragment) }
        }
    }

    fun createViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * Each read goes through createViewModel, which returns the lazily built PushChannel.
     */
    override val presenter: BaseViewModel
        get() = createViewModel()
}
