package com.welsarix.duomobile.ui.enrollment

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.nav.args.ActionNavToAccounts
import app.analytics2.ScreenTrackable
import com.welsarix.duomobile.ui.restore.RestoreStepFragment
import unnamed.DelegatingTracker

/**
 * "Almost there" step for enrollment of offline accounts
 */
class OfflineAccountEnrollAlmostThereFragment : RestoreStepFragment(), ScreenTrackable {
    override val presenter: DelegatingTracker by viewModels()

    override val screenId = "accounts.almost_there.offline_account"

    /**
     * Every press tracks a "show" event and goes to the account list.
     */
    override fun updateContent() {
        presenter.trackButtonClick(presenter, "show", emptyMap<String, String>())
        findNavController().navigate(ActionNavToAccounts(null, false))
    }
}
