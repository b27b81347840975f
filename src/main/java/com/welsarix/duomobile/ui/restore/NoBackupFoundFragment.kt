package com.welsarix.duomobile.ui.restore

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import restore.RestoreNavigationAction
import unnamed.DelegatingTracker

/**
 * Restore step shown when the chosen Google account holds no backup; its button goes back to the
 * welcome screen with the account chooser open, to pick another account.
 */
internal class NoBackupFoundFragment : RestoreStepFragment(), ScreenTrackable {
    private val viewModel: DelegatingTracker by viewModels()
    val screenId: String = "restore.no_accounts"

    override fun getScreenTracker(): ScreenTracker = viewModel
    override val presenter: DelegatingTracker
        get() = viewModel

    /**
     * The tap is tracked synchronously, before the welcome screen opens with the chooser.
     */
    override fun updateContent() {
        viewModel.apply {
            trackButtonClick(this, "select_account", emptyMap<String, String>())
            RestoreNavigationAction.WELCOME.invoke(findNavController())
        }
    }

    override fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel(screenId)

    override fun handleBackPressed() {
        viewModel.onBackPressed()
    }
}
