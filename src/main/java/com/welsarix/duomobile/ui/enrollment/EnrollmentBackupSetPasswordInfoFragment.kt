package com.welsarix.duomobile.ui.enrollment

import analytics.UiActionHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.enrollment.EnrollmentBackupSetPasswordInfoFragmentArgs
import app.enrollment.EnrollmentNavigationActions
import app.enrollment.EnrollmentStatusViewModel
import app.enrollment.EnrollmentViewModelFactory
import app.labels.AnalyticsLabel
import app.ui.binding.EncourageBackupBinding
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import com.welsarix.duomobile.ui.base.BaseViewBindingFragment

/**
 * Encourages backing up the third-party accounts: step one (the Google account) is shown as done,
 * and next goes on to setting the recovery password.
 *
 * viewModelFactoryProvider defaults to DEFAULT_FACTORY_PROVIDER, so a no-argument constructor
 * exists. Passing another provider changes only how the view model is created.
 */
class EnrollmentBackupSetPasswordInfoFragment(
    viewModelFactoryProvider: (EnrollmentBackupSetPasswordInfoFragmentArgs) -> ViewModelProvider.Factory = DEFAULT_FACTORY_PROVIDER
) : BaseViewBindingFragment<EncourageBackupBinding>(), ScreenTrackable {
    private val args: EnrollmentBackupSetPasswordInfoFragmentArgs by navArgs()

    override val presenter: EnrollmentStatusViewModel by viewModels { viewModelFactoryProvider(args) }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> EncourageBackupBinding =
        EncourageBackupBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.nextButton.setOnClickListener {
            presenter.trackButtonClick(presenter, "next", emptyMap())
            UiActionHandler(19, presenter).invoke(findNavController())
        }
        binding.dontBackupButton.setOnClickListener {
            presenter.trackButtonClick(presenter, "skip", emptyMap())
            EnrollmentNavigationActions.DISABLE_THIRD_PARTY_BACKUP.invoke(findNavController())
        }
        // The title and the reason text must switch together. An existing backup picks the
        // finish pair, and the other pair is never shown alongside it.
        if (args.backupAndAccountAlreadyExist) {
            binding.mainTitleView.setText(R.string.backup_adoption_encourage_finish_back_ups)
            binding.mainBodyView.setText(R.string.backup_adoption_encourage_finish_reason)
        } else {
            binding.mainTitleView.setText(R.string.backup_adoption_encourage_continue_back_up)
            binding.mainBodyView.setText(R.string.backup_adoption_encourage_continue_reason)
        }
        binding.step1TitleView.setText(R.string.backup_adoption_continue_step_1_title)
        binding.step1BodyView.setText(R.string.backup_adoption_continue_step_1_body)
        // The Google account is shown as is, because step one is presented as done.
        binding.step1EmailView.visibility = View.VISIBLE
        binding.step1EmailView.text = args.email
        binding.step1Frame.contentDescription = resources.getString(R.string.backup_adoption_step_1_frame_done)
        binding.step1MarkerView.setImageResource(R.drawable.circled_check)
    }

    override fun getScreenName(): AnalyticsLabel = ScreenLabel.ENCOURAGE_3P_BACKUP

    override fun getScreenTracker(): ScreenTracker = presenter

    override fun handleBackPressed() {
        presenter.onBackPressed()
    }

    companion object {
        @JvmField
        val DEFAULT_FACTORY_PROVIDER: (EnrollmentBackupSetPasswordInfoFragmentArgs) -> ViewModelProvider.Factory =
            { args -> EnrollmentViewModelFactory(args.backupAndAccountAlreadyExist, args.didCreateAccount) }
    }
}
