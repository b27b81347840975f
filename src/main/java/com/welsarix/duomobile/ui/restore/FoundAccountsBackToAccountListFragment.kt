package com.welsarix.duomobile.ui.restore

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import app.nav.args.ActionNavToAccounts
import unnamed.DelegatingTracker

/**
 * Restore step shown when the backup held only accounts without secrets; OK goes back to the
 * account list.
 */
internal class FoundAccountsBackToAccountListFragment : RestoreStepFragment(), ScreenTrackable {
    private val viewModel: DelegatingTracker by viewModels()
    val screenId: String = "restore.nonsensitive_only"

    override fun getScreenTracker(): ScreenTracker = viewModel
    override val presenter: DelegatingTracker
        get() = viewModel

    /**
     * The "ok" press is recorded before navigating, so tracking always happens ahead of
     * navigation.
     */
    override fun updateContent() {
        viewModel.apply {
            trackButtonClick(this, "ok", emptyMap<String, String>())
            findNavController().navigate(ActionNavToAccounts(null, false))
        }
    }

    override fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel(screenId)

    override fun handleBackPressed() {
        viewModel.onBackPressed()
    }
}
