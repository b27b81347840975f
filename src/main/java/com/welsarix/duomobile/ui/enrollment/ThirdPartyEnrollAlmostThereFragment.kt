package com.welsarix.duomobile.ui.enrollment

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.nav.args.ActionNavToAccounts
import app.analytics2.ScreenTrackable
import com.welsarix.duomobile.ui.restore.RestoreStepFragment
import unnamed.DelegatingTracker

/**
 * "Almost there" step after the first third-party account is added.
 */
class ThirdPartyEnrollAlmostThereFragment : RestoreStepFragment(), ScreenTrackable {
    override val presenter: DelegatingTracker by viewModels()

    override val screenId = "accounts.add.first_time.almost_there"

    override fun updateContent() {
        // The show event is logged before navigating, each time the button is pressed.
        presenter.trackButtonClick(presenter, "show", emptyMap<String, String>())
        findNavController().navigate(ActionNavToAccounts(null, false))
    }
}
