/*
 * A restore step for offline accounts that moves on as soon as its content is updated.
 * updateContent tracks a "show" event through a DelegatingTracker view model and then navigates to
 * the account list. That one view model serves as presenter, screen tracker and back handler. The
 * screen gets a Firebase-only label built from analyticsKey.
 */
package com.welsarix.duomobile.ui.enrollment

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import app.nav.args.ActionNavToAccounts
import com.welsarix.duomobile.ui.restore.RestoreStepFragment
import unnamed.DelegatingTracker

/**
 * "Almost there" step for enrollment of offline accounts
 */
class OfflineAccountEnrollAlmostThereFragment : RestoreStepFragment(), ScreenTrackable {
    /**
     * Built by viewModels with the default factory, and kept in this fragment's store.
     */
    val viewModelLazy = viewModels<DelegatingTracker>()

    val analyticsKey: String = "accounts.almost_there.offline_account"

    /**
     * Every call tracks a "show" event and goes to the account list, so repeated calls record
     * repeated events.
     */
    override fun updateContent() {
        val viewModel = viewModelLazy.value
        viewModel.trackButtonClick(viewModel, "show", emptyMap<String, String>())
        // findNavController throws IllegalStateException if this fragment is not inside a
        // navigation host.
        findNavController().navigate(ActionNavToAccounts(null, false))
    }

    override fun getScreenTracker(): ScreenTracker = viewModelLazy.value

    override val presenter: DelegatingTracker
        get() = viewModelLazy.value

    fun getAnalyticsName(): String = analyticsKey

    override fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel(getAnalyticsName())

    override fun handleBackPressed() {
        presenter.onBackPressed()
    }
}
