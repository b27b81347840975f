package com.welsarix.duomobile.ui.restore.thirdparty

import androidx.fragment.app.viewModels
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.restore.RestoreStepFragment
import unnamed.ActivationState
import unnamed.DelegatingTracker
import unnamed.IdentifiedScreen
import unnamed.NavigationEvent
import unnamed.RestoreStepViewModel
import unnamed.ScreenViewModel

/**
 * Fragment for the third party restore Almost There screen
 */
class ThirdPartyAlmostThereFragment : RestoreStepFragment(), IdentifiedScreen {

    /**
     * Activity-scoped, so the phone name comes from state shared across the activity; the tracker
     * below is scoped to this fragment.
     */
    private val phoneViewModel by viewModels<ActivationState>(
        ownerProducer = { requireActivity() }
    )

    private val almostThereViewModel by viewModels<DelegatingTracker>()

    override val screenId: String = "restore.ir.success.to3pr"

    override val viewModel: ScreenViewModel
        get() = almostThereViewModel

    override val restoreViewModel: RestoreStepViewModel
        get() = almostThereViewModel

    /**
     * requireContext throws if the fragment is not attached when the title is built.
     */
    override fun getTitle(): String =
        getString(
            R.string.body_third_party_almost_there,
            phoneViewModel.phoneName(requireContext())
        )

    override fun updateContent() {
        val model = almostThereViewModel
        // The click is tracked before the navigation event is published.
        model.analytics.trackClick(model, "connect", emptyMap())
        model.events.publish(NavigationEvent(7))
    }
}
