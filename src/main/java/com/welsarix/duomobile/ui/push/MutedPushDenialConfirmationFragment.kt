package com.welsarix.duomobile.ui.push

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import app.push.ui.MutedPushDenialConfirmationFragmentArgs as MutedPushDenialArgs
import app.push.ui.ScreenTrackingFragmentViewModel as MutedPushDenialViewModel
import com.welsarix.duomobile.R
import unnamed.ContainerFlowCompleter
import unnamed.MutedPushDialogContent

/**
 * Confirmation shown after a push is denied as fraud on an account whose pushes the report mutes:
 * it tells for how many minutes (authMuteDuration in navArgs, all that the denial screen's action
 * carries), and its OK button ends the push flow.
 */
internal class MutedPushDenialConfirmationFragment(
    mutedPushDenialConfirmationViewModelInTests: Lazy<MutedPushDenialViewModel>? = null,
    argsInTests: Lazy<MutedPushDenialArgs>? = null
) : Fragment(), ScreenTrackable {
    //region Interface methods
    val screenViewModel: ScreenTracker
        get() = mutedPushDenialConfirmationViewModel
    val analyticsEventName: String
        get() = "transaction.denied.fraud"
    override fun getScreenTracker(): ScreenTracker = screenViewModel
    override fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel(analyticsEventName)
    override fun handleBackPressed() {
        mutedPushDenialConfirmationViewModel.onBackPressed()
    }
    //endregion

    private val mutedPushDenialConfirmationViewModel: MutedPushDenialViewModel by (
        mutedPushDenialConfirmationViewModelInTests ?: run {
            // A single lazy entry feeds all three producers, so the owner, factory and extras all
            // come from one lookup.
            val backStackEntry = lazy { findNavController().getBackStackEntry(R.id.muted_push_suspicious_reported_destination) }
            ViewModelLazy(
                MutedPushDenialViewModel::class,
                { backStackEntry.value.viewModelStore },
                { backStackEntry.value.defaultViewModelProviderFactory },
                { backStackEntry.value.defaultViewModelCreationExtras }
            )
        })

    /**
     * Resolved on first read during composition. Tests can supply the arguments directly.
     */
    private val navArgs: MutedPushDenialArgs by (argsInTests
        ?: navArgs())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            MutedPushDialogContent(
                mutePeriod = navArgs.authMuteDuration,
                primaryButtonAction = ::handleOk
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model's null event, posted by OK, ends the flow.
        mutedPushDenialConfirmationViewModel.mutableEvents.observe(viewLifecycleOwner, Observer<Any?> { finishContainer() })
    }

    /** OK: the click is tracked, then the view model's event ends the flow. */
    fun handleOk() {
        val viewModel = mutedPushDenialConfirmationViewModel
        viewModel.trackButtonClick(viewModel, "ok", emptyMap<String, String>())
        viewModel.mutableEvents.value = null
    }

    /** Ends the push flow in the notification container. */
    fun finishContainer() {
        ContainerFlowCompleter().complete(this)
    }
}
