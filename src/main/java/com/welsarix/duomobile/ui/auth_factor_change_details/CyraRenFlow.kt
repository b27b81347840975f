package com.welsarix.duomobile.ui.auth_factor_change_details

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.alerts.SecurityAlertRepository
import app.cyraren.CyraRenViewModel
import app.push.ui.PushDenialOutcome
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R
import unnamed.ContainerFlowCompleter

/**
 * The security-alert view model that every screen of the alert flow shares. It lives in the
 * notification container's graph and is built from that graph's arguments: the alert's
 * security_alert_id and the account's pkey.
 */
fun Fragment.cyraRenViewModels(): Lazy<CyraRenViewModel> = navGraphViewModels(R.id.noti_container_nav_graph) {
    viewModelFactory {
        initializer {
            val args = findNavController().getBackStackEntry(R.id.noti_container_nav_graph).arguments ?: Bundle()
            val graph = (requireContext().applicationContext as DuoMobileApplication).appComponent
            CyraRenViewModel(
                graph.pushNotificationHelper, args.getString("security_alert_id"), args.getString("pkey"),
                args.getBoolean("should_finish_containing_activity"), graph.baseComponent.accountsRepository,
                graph.baseComponent.clockTracker as SecurityAlertRepository, graph.errorMessageMapper, graph.appNavigator,
                graph.baseComponent.keyStore.identityVerification,
            )
        }
    }
}

/**
 * Leaves the alert flow whenever the view model posts on navigationEvents: the app finishes when
 * the flow asked for it, else [exit] runs (by default the container goes back to its inactive
 * screen).
 */
fun Fragment.observeCyraRenExit(
    viewModel: CyraRenViewModel,
    exit: (Any?) -> Any? = { ContainerFlowCompleter().complete(this) },
) {
    viewModel.navigationEvents.observe(viewLifecycleOwner) {
        if (viewModel.completionAction() == PushDenialOutcome.FINISH_APP) {
            requireActivity().finishAndRemoveTask()
        } else {
            exit(null)
        }
    }
}
