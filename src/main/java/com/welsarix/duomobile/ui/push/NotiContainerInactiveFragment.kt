/*
 * A fragment that records its lifecycle as breadcrumbs through an injected callback and, on
 * attach, hands its navigation arguments to the alert view model and starts watching for the flow
 * to complete. A companion counter tracks live instances: the init block increments it and
 * onDestroy decrements it. setArguments parses the incoming bundle only to log which fields are
 * set, and then stores it unchanged. The nav-graph view models and the nav args resolve lazily, so
 * onAttach is where they are first read.
 */
package com.welsarix.duomobile.ui.push

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.welsarix.duomobile.R
import kotlinx.coroutines.launch
import app.flow3.CompletedStateViewModel
import app.push.ui.GardeLiaViewModel
import app.push.ui.NotiContainerInactiveArgs
import app.push.ui.PushAlertViewModel
import app.push.ui.PushApprovalViewModel
import app.push.ui.TargetStateObserver
import app.push.ui.completedStateViewModels
import app.push.ui.instanceId

/**
 * The default callback ignores both arguments, so breadcrumbs are discarded unless a caller passes
 * a real callback.
 */
class NotiContainerInactiveFragment(
    private val dropBreadcrumb: (fragment: Fragment, message: String) -> Unit =
        { _, _ -> }
) : Fragment() {

    // Each navGraphViewModels delegate resolves lazily and throws if its graph is not on the back
    // stack at first access.
    // The flow's completion state, which TargetStateObserver waits on.
    val transactionViewModel: CompletedStateViewModel by completedStateViewModels()
    // A graph-scoped view model is held by the back stack entry of that graph, so other fragments
    // that ask for the same class under the same graph id get this same instance.
    private val navViewModel: GardeLiaViewModel by navGraphViewModels(R.id.noti_container_nav_graph) {
        defaultViewModelProviderFactory
    }
    // This one is scoped to a different graph from the other two, so it lives and dies with the
    // push graph's back stack entry.
    private val approvalViewModel: PushApprovalViewModel by navGraphViewModels(R.id.push_nav_graph) {
        defaultViewModelProviderFactory
    }
    private val alertViewModel: PushAlertViewModel by navGraphViewModels(R.id.noti_container_nav_graph) {
        defaultViewModelProviderFactory
    }
    // The provider is kept so that containerState re-reads the cached lazy value; the first read
    // parses the arguments bundle, and navArgs throws if the fragment has no arguments.
    private val containerStateProvider = navArgs<NotiContainerInactiveArgs>()
    val containerState: NotiContainerInactiveArgs
        get() = containerStateProvider.value

    init {
        // The increment comes before logging, so the logged count includes this instance; because
        // the counter sits in the companion, every instance shares it.
        ++liveCount
        dropBreadcrumb(this, "NCIFrag ${instanceId(this)}: fragment object creation")
        dropBreadcrumb(this, "NCIFrag liveCount: $liveCount")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        dropBreadcrumb(this, "NCIFrag ${instanceId(this)}: entering onAttach")

        // This is the first read of the nav args, so arguments must be set before the fragment
        // attaches.
        containerState.apply {
            // Only when the nav args carry any transaction data
            if (pushTransaction != null || securityAlertId != null) {
                alertViewModel.apply {
                    // Launched in the fragment's lifecycleScope, so the coroutine is cancelled
                    // when the fragment is destroyed.
                    lifecycleScope.launch {
                        alertViewModel.applyContainerArgs(containerState)
                    }
                }
                // Once the flow completes, the activity resets the container (or finishes).
                lifecycleScope.launch(block = TargetStateObserver(this@NotiContainerInactiveFragment))
            }
        }
        dropBreadcrumb(
            this,
            "NCIFrag ${instanceId(this)}: exiting onAttach"
        )
    }

    override fun onDestroy() {
        --liveCount
        dropBreadcrumb(
            this,
            "NCIFrag ${instanceId(this)}: onDestroy"
        )
        super.onDestroy()
    }

    override fun onDetach() {
        dropBreadcrumb(
            this,
            "NCIFrag ${instanceId(this)}: onDetach"
        )
        super.onDetach()
    }

    override fun setArguments(args: Bundle?) {
        if (args == null) {
            dropBreadcrumb(
                this,
                "NCIFrag ${instanceId(this)}: setArguments called with null bundle"
            )
        } else {
            // runCatching turns any parse failure into null, so a malformed bundle only produces a
            // breadcrumb instead of a crash.
            val ncIArgs = runCatching {
                NotiContainerInactiveArgs.fromBundle(args)
            }.getOrNull()
            if (ncIArgs == null) {
                dropBreadcrumb(
                    this,
                    "NCIFrag ${instanceId(this)}: could not parse provided bundle"
                )
            } else {
                // For example, shouldFinishContainingActivity true, a pushTransaction and no
                // securityAlertId give "should finish, tx info"; with none set the joined string
                // is empty and "<all false>" is logged instead.
                val argsList = arrayListOf<String>().apply {
                    if (ncIArgs.shouldFinishContainingActivity) add("should finish")
                    if (ncIArgs.pushTransaction != null) add("tx info")
                    if (ncIArgs.securityAlertId != null) add("security alert")
                }.joinToString(", ")
                dropBreadcrumb(
                    this,
                    "NCIFrag ${instanceId(this)}: setArguments called with ${
                        argsList.ifEmpty { "<all false>" }
                    }"
                )
            }
        }
        // Reached on every branch, including a null or unparseable bundle, so the logging never
        // changes what the fragment stores.
        super.setArguments(args)
    }

    companion object {
        // Number of instances that have been created and not yet destroyed
        private var liveCount: Int = 0
    }
}
