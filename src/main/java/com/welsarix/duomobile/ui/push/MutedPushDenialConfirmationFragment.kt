package com.welsarix.duomobile.ui.push

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.b
import androidx.lifecycle.ViewModelLazy
import unnamed.BackStackEntryProducers
import unnamed.EventSink
import unnamed.FragmentSuppliers
import unnamed.LazyArgs
import unnamed.MutedPushDenialArgs
import unnamed.MutedPushDenialViewModel
import unnamed.MutedPushDialogContent
import unnamed.ScreenWithAnalytics
import unnamed.setComposeContent

/**
 * Confirmation shown after a push is denied as fraud. It asks whether to mute further pushes for
 * the domain in navArgs.
 */
internal class MutedPushDenialConfirmationFragment(
    mutedPushDenialConfirmationViewModelInTests: Lazy<MutedPushDenialViewModel>? = null,
    argsInTests: Lazy<MutedPushDenialArgs>? = null
) : b(), ScreenWithAnalytics {
    //region Interface methods
    override val screenViewModel: EventSink
        get() = mutedPushDenialConfirmationViewModel
    override val analyticsEventName: String
        get() = "transaction.denied.fraud"
    //endregion

    private val mutedPushDenialConfirmationViewModel: MutedPushDenialViewModel by (
        mutedPushDenialConfirmationViewModelInTests ?: run {
            // A single lazy entry feeds all three producers, so the owner, factory and extras all
            // come from one lookup.
            val backStackEntry = lazy(FragmentSuppliers(this, 1))
            ViewModelLazy(
                MutedPushDenialViewModel::class,
                BackStackEntryProducers(backStackEntry, 22),
                BackStackEntryProducers(backStackEntry, 24),
                BackStackEntryProducers(backStackEntry, 23)
            )
        })

    /**
     * Resolved on first read during composition. Tests can supply the arguments directly.
     */
    private val navArgs: MutedPushDenialArgs by (argsInTests
        ?: LazyArgs(MutedPushDenialArgs::class, FragmentSuppliers(this, 0), 1))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setComposeContent {
            MutedPushDialogContent(
                mutedPushDialogTitle = navArgs.mutedPushDialogTitle,
                domain = navArgs.domain,
                primaryButtonAction = mutedPushDenialConfirmationViewModel::handleDontMute,
                secondaryButtonAction = mutedPushDenialConfirmationViewModel::handleMute
            )
        }
    }
}
