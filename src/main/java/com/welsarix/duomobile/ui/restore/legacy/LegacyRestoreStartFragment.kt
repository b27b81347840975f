package com.welsarix.duomobile.ui.restore.legacy

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.accountadd.ActionRestoreOldFlowLandingToRestoreOldFlowWeb
import app.accountadd.LegacyRestoreStartFragmentArgs
import com.welsarix.duomobile.ui.base.BaseViewModel
import com.welsarix.duomobile.ui.restore.RestoreStepFragment
import restore.RestoreStepFragmentArgs
import unnamed.DelegatingTracker

/**
 * The start of the legacy (reactivation link) restore: its button opens the reactivation page.
 */
class LegacyRestoreStartFragment : RestoreStepFragment() {

    private val reactivationUrlArgs by navArgs<LegacyRestoreStartFragmentArgs>()

    private val legacyRestoreViewModel: DelegatingTracker by viewModels()

    override val presenter: BaseViewModel
        get() = legacyRestoreViewModel

    /** The step's texts and illustration come from the legacy arguments, with their defaults. */
    override val stepArgs: RestoreStepFragmentArgs
        get() = reactivationUrlArgs.let {
            RestoreStepFragmentArgs(it.titleStringId, it.descriptionStringId, it.buttonLabelStringId, it.illustrationDrawableId)
        }

    /**
     * Opens the reactivation page of the URL passed in the navigation arguments, where the
     * account is added.
     */
    override fun updateContent() {
        findNavController().navigate(ActionRestoreOldFlowLandingToRestoreOldFlowWeb(reactivationUrlArgs.reactivationUrl))
    }
}
