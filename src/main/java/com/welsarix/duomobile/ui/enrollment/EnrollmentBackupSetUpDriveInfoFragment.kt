package com.welsarix.duomobile.ui.enrollment

import analytics.AnalyticsScreen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.welsarix.duomobile.R
import databinding.EnrollmentBackupSetUpDriveInfoBinding
import enrollment.BackupDriveState
import enrollment.DriveInfoClickListener
import enrollment.EnrollmentBackupSetUpDriveInfoFragmentArgs
import fragment.BaseViewModelFragment
import metrics.BackupAnalytics
import navresult.BackupDriveAction
import navresult.NavResultProvider
import providers.NavResultProviderImpl
import screen.FlowHost
import screen.ScreenFragment

/**
 * The result listener below casts this to NavResultProviderImpl, so passing any other
 * implementation throws ClassCastException.
 */
class EnrollmentBackupSetUpDriveInfoFragment(
    private val navResultProvider: NavResultProvider = NavResultProviderImpl()
) : BaseViewModelFragment<BackupDriveState>(BackupDriveState::class.java), ScreenFragment {
    override fun getAnalyticsScreen(): AnalyticsScreen = BackupAnalytics.ENCOURAGE_BACKUP

    /**
     * Set in onCreateView; the !! uses below assume the view has already been created.
     */
    private var binding: EnrollmentBackupSetUpDriveInfoBinding? = null

    private val args: EnrollmentBackupSetUpDriveInfoFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            EnrollmentBackupSetUpDriveInfoBinding.inflate(
                inflater,
                container,
                false,
            )
        return binding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // One listener class serves both buttons; the true flag marks the help instance.
        val backButton = DriveInfoClickListener(this)
        binding!!.backButton.setOnClickListener(backButton)
        binding!!.helpButton.visibility = View.VISIBLE
        val helpButton = DriveInfoClickListener(this, true)
        binding!!.helpButton.setOnClickListener(helpButton)

        binding!!.titleText.setText(R.string.backup_adoption_encourage_back_up)
        binding!!.reasonText.setText(R.string.backup_adoption_encourage_reason)
        binding!!.step1Title.setText(R.string.backup_adoption_step_1_title)
        binding!!.step1Body.setText(R.string.backup_adoption_step_1_body)
        binding!!.step1Hint.visibility = View.GONE
        binding!!.step2Title.setText(R.string.backup_adoption_step_2_title)
        binding!!.step2Body.setText(R.string.backup_adoption_step_2_body)

        // Content descriptors for Talkback
        val step1ContentDescriptor =
            resources.getString(R.string.backup_adoption_step_1_frame)
        binding!!.step1Frame.contentDescription = step1ContentDescriptor

        // Icon
        val step1IconDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.circled_one)
        binding!!.step1Icon.setImageDrawable(step1IconDrawable)

        (navResultProvider as NavResultProviderImpl).setResultListener(
            this,
            R.id.backup_set_up_drive_instructions_destination,
            "disable_restore_backups",
            BackupDriveAction.CloseOnChangeToDisabled(this)
        )
    }

    /**
     * The host must be a FlowHost, or this cast throws ClassCastException.
     */
    override fun goBack() {
        (requireHost() as FlowHost).goBack()
    }
}
