package app.push.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.flow3.CompletedStateViewModel
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.auth_factor_change_details.cyraRenViewModels

/**
 * The push being answered, with its account, shared by the push screens: it lives in the
 * notification container's graph and is built from that graph's arguments (NotiContainerInactiveArgs:
 * the push_transaction JSON, and from_approve_action when the notification's approve action opened it).
 */
fun Fragment.pushDataViewModels(): Lazy<GardeLiaViewModel> = navGraphViewModels(R.id.noti_container_nav_graph) {
    viewModelFactory {
        initializer {
            val args = NotiContainerInactiveArgs.fromBundle(
                findNavController().getBackStackEntry(R.id.noti_container_nav_graph).arguments ?: Bundle()
            )
            val graph = (requireContext().applicationContext as DuoMobileApplication).appComponent
            GardeLiaViewModel(graph.gardeLiaCache, graph.baseComponent.accountsRepository, graph.baseComponent.gson, args.pushTransaction, args.fromApproveAction, false, false, false)
        }
    }
}

/**
 * The completion state of the flow in the notification container, which ContainerFlowCompleter
 * completes and the container's inactive screen waits on (TargetStateObserver). A push flow takes
 * priority over a security alert, whose outcome then decides it; with neither there is nothing to
 * report completion to, and creating it fails.
 */
fun Fragment.completedStateViewModels(): Lazy<CompletedStateViewModel> = navGraphViewModels(R.id.noti_container_nav_graph) {
    viewModelFactory {
        initializer {
            val args = NotiContainerInactiveArgs.fromBundle(
                findNavController().getBackStackEntry(R.id.noti_container_nav_graph).arguments ?: Bundle()
            )
            when {
                args.pushTransaction != null -> CompletedStateViewModel(pushDataViewModels().value)
                args.securityAlertId != null -> CompletedStateViewModel(cyraRenViewModels().value)
                else -> throw IllegalStateException("Not in a flow with a completion controller.")
            }
        }
    }
}
