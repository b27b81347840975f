package com.welsarix.duomobile.ui.restore

import androidx.fragment.app.viewModels

import unnamed.BaseViewModel
import unnamed.FoundAccountsViewModel
import unnamed.NavAction
import unnamed.NoNextScreen
import unnamed.Trackable
import unnamed.TrackedScreen

internal class FoundAccountsBackToAccountListFragment : RestoreStepFragment(), TrackedScreen {
    private val viewModel: FoundAccountsViewModel by viewModels()
    override val screenName: String = "restore.nonsensitive_only"

    override val trackable: Trackable
        get() = viewModel
    override val baseViewModel: BaseViewModel
        get() = viewModel

    /**
     * The "ok" press is recorded with NoNextScreen before NavAction(20) runs, so tracking always
     * happens ahead of navigation.
     */
    override fun updateContent() {
        viewModel.apply {
            tracker.trackButton(this, "ok", NoNextScreen)
            navigator.navigate(NavAction(20))
        }
    }
}
