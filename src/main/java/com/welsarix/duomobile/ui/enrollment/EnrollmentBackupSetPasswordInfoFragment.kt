package com.welsarix.duomobile.ui.enrollment

import android.os.Bundle
import android.view.View
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import unnamed.AnalyticsEventSource
import unnamed.AnalyticsLabel
import unnamed.AnalyticsScreen
import unnamed.ArgsLazy
import unnamed.BackupInfoClickListener
import unnamed.BackupSetPasswordInfoBinding
import unnamed.BackupSetPasswordInfoBindingInflater
import unnamed.BindingInflater
import unnamed.DefaultExtrasProducer
import unnamed.EnrollmentBackupSetPasswordInfoFragmentArgs
import unnamed.EnrollmentBackupSetPasswordInfoViewModel
import unnamed.FactoryProviderLambda
import unnamed.FragmentProducer
import unnamed.LazyViewModel
import unnamed.ProducerLambda
import unnamed.ProvidedFactoryProducer
import unnamed.ScreenViewModel
import unnamed.ViewBindingFragment
import unnamed.ViewModelFactoryProvider

/**
 * viewModelFactoryProvider defaults to DEFAULT_FACTORY_PROVIDER, so a no-argument constructor
 * exists. Passing another provider changes only how the view model is created.
 */
class EnrollmentBackupSetPasswordInfoFragment(
    viewModelFactoryProvider: ViewModelFactoryProvider = DEFAULT_FACTORY_PROVIDER
) : ViewBindingFragment<BackupSetPasswordInfoBinding>(), AnalyticsScreen {
    private val args = ArgsLazy(EnrollmentBackupSetPasswordInfoFragmentArgs::class, ProducerLambda(this, 17), 1)
    private val viewModelLazy = LazyViewModel(
        EnrollmentBackupSetPasswordInfoViewModel::class,
        ProducerLambda(FragmentProducer(0, this), 23),
        ProvidedFactoryProducer(viewModelFactoryProvider, 24, this),
        DefaultExtrasProducer
    )

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        viewBinding!!.actionButton.setOnClickListener(BackupInfoClickListener(this, 15))
        val finishBackups = args.value.finishBackups
        // The title and the reason text must switch together. finishBackups picks one pair, and
        // the other pair is never shown alongside it.
        if (finishBackups) {
            viewBinding!!.titleText.setText(R.string.backup_adoption_encourage_finish_back_ups)
            viewBinding!!.reasonText.setText(R.string.backup_adoption_encourage_finish_reason)
        } else {
            viewBinding!!.titleText.setText(R.string.backup_adoption_encourage_continue_back_up)
            viewBinding!!.reasonText.setText(R.string.backup_adoption_encourage_continue_reason)
        }
        // The step-one block is filled the same way whatever finishBackups is.
        viewBinding!!.stepOneTitle.setText(R.string.backup_adoption_continue_step_1_title)
        viewBinding!!.stepOneBody.setText(R.string.backup_adoption_continue_step_1_body)
        viewBinding!!.stepOneDetail.visibility = View.VISIBLE
        // detailText from the arguments is shown as is, and the action is hidden, because step one
        // is presented as done.
        viewBinding!!.stepOneDetail.text = args.value.detailText
        viewBinding!!.stepOneAction.visibility = View.GONE
        // Step one is shown as already completed
        viewBinding!!.stepOneFrame.contentDescription =
            resources.getString(R.string.backup_adoption_step_1_frame_done)
        // Context.getDrawable(int) requires API level 21 or later.
        viewBinding!!.stepOneIcon.setImageDrawable(requireContext().getDrawable(R.drawable.circled_check))
    }

    override val screenLabel: AnalyticsLabel
        get() = ScreenLabel.ENCOURAGE_3P_BACKUP

    override val analyticsViewModel: AnalyticsEventSource
        get() = viewModelLazy.value

    override val viewModel: ScreenViewModel
        get() = viewModelLazy.value

    override val bindingInflater: BindingInflater
        get() = BackupSetPasswordInfoBindingInflater

    companion object {
        @JvmField
        val DEFAULT_FACTORY_PROVIDER: ViewModelFactoryProvider = FactoryProviderLambda(7)
    }
}
