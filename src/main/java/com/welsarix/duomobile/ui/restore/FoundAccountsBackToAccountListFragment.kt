package com.welsarix.duomobile.ui.restore

import androidx.fragment.app.viewModels
import app.analytics2.ScreenTrackable
import androidx.navigation.fragment.findNavController
import app.nav.args.ActionNavToAccounts
import unnamed.DelegatingTracker

/**
 * Restore step shown when the backup held only accounts without secrets; OK goes back to the
 * account list.
 */
internal class FoundAccountsBackToAccountListFragment : RestoreStepFragment(), ScreenTrackable {
    override val presenter: DelegatingTracker by viewModels()

    override val screenId: String = "restore.nonsensitive_only"

    /**
     * The "ok" press is recorded before navigating, so tracking always happens ahead of
     * navigation.
     */
    override fun updateContent() {
        presenter.trackButtonClick(presenter, "ok", emptyMap<String, String>())
        findNavController().navigate(ActionNavToAccounts(null, false))
    }
}
