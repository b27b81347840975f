package com.welsarix.duomobile.ui.troubleshoot.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.welsarix.duomobile.ui.troubleshoot.TroubleshootEntry
import unnamed.AnalyticsScreen
import unnamed.FragmentTroubleshootDetailBinding
import unnamed.TroubleshootDetailFragmentArgs
import unnamed.TroubleshootDetailViewModel

/**
 * When the factory is null, the fragment's default view-model factory is used.
 */
class TroubleshootDetailFragment(
        viewModelFactory: ViewModelProvider.Factory? = null
) : Fragment(), AnalyticsScreen {
    private var binding: FragmentTroubleshootDetailBinding? = null

    private val args by navArgs<TroubleshootDetailFragmentArgs>()
    override val viewModel: TroubleshootDetailViewModel by viewModels {
        viewModelFactory ?: defaultViewModelProviderFactory
    }

    /**
     * Read from the view model, so the name follows whichever entry is shown.
     */
    override val analyticsName: String
        get() = viewModel.analyticsName

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = FragmentTroubleshootDetailBinding.inflate(inflater, container, false).apply {
        binding = this
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The status is read again on every resume, so the screen reflects changes made while away.
     */
    override fun onResume() {
        super.onResume()
        viewModel.apply {
            val status = statusSource.getStatus()
            // An exhaustive when over the enum. A new entry will not compile until it gets a
            // branch here.
            val isPassing = when (detailsArg) {
                TroubleshootEntry.HAS_INTERNET -> status.hasInternet
                TroubleshootEntry.HAS_NOTIFICATIONS_ENABLED -> status.hasNotificationsEnabled
                TroubleshootEntry.HAS_PUSH_REGISTERED -> status.hasPushRegistered
                TroubleshootEntry.HAS_DUO_ACCOUNT_BACKUP -> status.hasDuoAccountBackup
                TroubleshootEntry.HAS_CLASSIC_RESTORE_3P_ACCOUNT_BACKUP -> status.hasClassicThirdPartyAccountBackup
                TroubleshootEntry.HAS_AUTO_RESTORE_3P_ACCOUNT_BACKUP -> status.hasAutoRestoreThirdPartyAccountBackup
                TroubleshootEntry.NO_DISABLED_ACCOUNTS -> status.hasNoDisabledAccounts
            }
            // The value is posted, and the observer set up in onViewCreated renders it.
            dispTroubleshootStatus.postValue(isPassing)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.dispTroubleshootStatus.observe(viewLifecycleOwner) { isPassing ->
            val entry = viewModel.detailsArg
            // Skips the update when no binding is present.
            binding?.apply {
                troubleshootDetailTitle.setText(entry.detailScreenTitle)
                troubleshootDetailTitleDescription.setText(entry.failingBody)
                troubleshootFailingGuideDescription.setText(entry.guide)
                // The title and the failing body always show. The step-by-step guide shows only
                // when the check fails.
                troubleshootStepByStepContainer.visibility = if (isPassing) View.GONE else View.VISIBLE
            }
        }
    }
}
