package com.welsarix.duomobile.ui.restore.legacy

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.accountadd.AccountAddFlowViewModel
import app.accountadd.LegacyRestoreStartFragmentArgs
import com.welsarix.duomobile.ui.base.BaseViewModel
import com.welsarix.duomobile.ui.restore.RestoreStepFragment

class LegacyRestoreStartFragment : RestoreStepFragment() {

    private val reactivationUrlArgs by navArgs<LegacyRestoreStartFragmentArgs>()

    private val legacyRestoreViewModel: AccountAddFlowViewModel by viewModels()

    override fun getPresenter(): BaseViewModel = legacyRestoreViewModel

    /**
     * Starts adding the account as soon as content is set up, using the reactivation URL passed in
     * the navigation arguments.
     */
    override fun setupContent() {
        legacyRestoreViewModel.addAccountFromLegacyUrl(reactivationUrlArgs.reactivationUrl)
    }
}
