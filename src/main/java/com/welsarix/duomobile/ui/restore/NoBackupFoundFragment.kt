package com.welsarix.duomobile.ui.restore

import androidx.fragment.app.viewModels
import app.analytics2.ScreenTrackable
import androidx.navigation.fragment.findNavController
import restore.RestoreNavigationAction
import unnamed.DelegatingTracker

/**
 * Restore step shown when the chosen Google account holds no backup; its button goes back to the
 * welcome screen with the account chooser open, to pick another account.
 */
internal class NoBackupFoundFragment : RestoreStepFragment(), ScreenTrackable {
    override val presenter: DelegatingTracker by viewModels()

    override val screenId: String = "restore.no_accounts"

    override fun updateContent() {
        presenter.trackButtonClick(presenter, "select_account", emptyMap<String, String>())
        RestoreNavigationAction.WELCOME.invoke(findNavController())
    }
}
