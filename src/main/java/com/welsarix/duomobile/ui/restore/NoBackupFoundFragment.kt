package com.welsarix.duomobile.ui.restore

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import unnamed.BaseViewModel
import unnamed.NoBackupFoundViewModel
import unnamed.NoNextScreen
import unnamed.Trackable
import unnamed.TrackedScreen

internal class NoBackupFoundFragment : RestoreStepFragment(), TrackedScreen {
    private val viewModel: NoBackupFoundViewModel by viewModels()
    override val screenName: String = "restore.no_accounts"

    override val trackable: Trackable
        get() = viewModel
    override val baseViewModel: BaseViewModel
        get() = viewModel

    /**
     * The tap is tracked synchronously. selectAccount runs on viewModelScope, so it can outlive
     * this view and is cancelled only when the view model is cleared.
     */
    override fun updateContent() {
        viewModel.apply {
            tracker.trackButton(this, "select_account", NoNextScreen)
            viewModelScope.launch {
                selectAccount()
            }
        }
    }
}
