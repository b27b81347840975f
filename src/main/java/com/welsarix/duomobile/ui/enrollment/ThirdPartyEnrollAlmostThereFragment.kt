/*
 * A restore-step screen whose content update records a "show" click and then navigates to the
 * accounts destination. One lazily created DelegatingTracker serves as screen tracker, presenter
 * and back-press handler. The screen name wraps the fixed id in a FirebaseOnlyLabel.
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
 * "Almost there" step after the first third-party account is added.
 */
class ThirdPartyEnrollAlmostThereFragment :
    RestoreStepFragment(),
    ScreenTrackable {
    /**
     * viewModels scopes the tracker to this fragment, so the tracker, the presenter and
     * updateContent all get the same instance.
     */
    val viewModelLazy = viewModels<DelegatingTracker>()

    val screenId = "accounts.add.first_time.almost_there"

    override fun getScreenTracker(): ScreenTracker = viewModelLazy.value

    override val presenter: DelegatingTracker
        get() = viewModelLazy.value

    override fun updateContent() {
        val viewModel = viewModelLazy.value
        // The show event is logged before navigating, each time the button is pressed.
        viewModel.trackButtonClick(viewModel, "show", emptyMap<String, String>())
        findNavController().navigate(ActionNavToAccounts(null, false))
    }

    override fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel(screenId)

    override fun handleBackPressed() {
        presenter.onBackPressed()
    }
}
