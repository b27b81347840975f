package com.welsarix.duomobile.ui.restore.thirdparty

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import unnamed.BindingInflater
import unnamed.DelegatingSubscriberWithOwner
import unnamed.DismissableBinding
import unnamed.FragmentRestoreBackupDeletedBinding
import unnamed.LabeledScreen
import unnamed.RestoreBackupDeletedBindingFactory
import unnamed.RestoreStepViewModel
import unnamed.ScreenLabelType
import unnamed.ScreenViewModel

/**
 * Reuses the backup-deleted layout; the discarded-specific title, text and illustration are set in
 * code.
 */
class ThirdPartyBackupDiscardedFragment :
    DismissableBinding<FragmentRestoreBackupDeletedBinding>(), LabeledScreen {

    private val discardedViewModel by viewModels<DelegatingSubscriberWithOwner>()

    override val restoreViewModel: RestoreStepViewModel
        get() = discardedViewModel

    override val viewModel: ScreenViewModel
        get() = discardedViewModel

    override val transitionSpec: BindingInflater
        get() = RestoreBackupDeletedBindingFactory

    override val screenLabel: ScreenLabelType
        get() = ScreenLabel.THREE_P_TROUBLESHOOTING

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run first; binding is dereferenced with !! right after, so it has to be set by
        // then.
        super.onViewCreated(view, savedInstanceState)
        val content = binding!!.iconTitleDescButtons
        (content.duoRestoreBackupDeletedTitle as TextView).text =
            getString(R.string.third_party_backup_discarded_title)
        val description = content.duoRestoreBackupDeletedDesc
        description.text = getString(R.string.third_party_backup_discarded_desc)
        // Set visible here so the description shows regardless of its initial visibility in the
        // layout.
        description.visibility = View.VISIBLE
        (content.duoRestoreBackupDeletedIllustration as ImageView)
            .setImageResource(R.drawable.ill_old_phone)

        (content.btnContinue as Button).setOnClickListener {
            discardedViewModel.onContinueClick()
        }
        binding!!.btnCancel.setOnClickListener {
            discardedViewModel.onCancelClick()
        }
        binding!!.btnSetUpBackup.setOnClickListener {
            discardedViewModel.onSetUpBackupClick()
        }
    }
}
