/*
 * Shows a message screen from the third_party_backup_discarded strings. It fills a shared
 * messaging layout with a title, a visible description, an illustration and an OK button, and adds
 * two learn-more buttons. The view model is built lazily by a local factory from the app
 * navigator. Every button gets a BackupDiscardedClickListener on this fragment, told apart by the
 * index 0, 1 or 2. BaseViewBindingFragment inflates the screen through bindingInflater, and the
 * view model also serves as presenter, screen tracker and back handler.
 */
package com.welsarix.duomobile.ui.restore.thirdparty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel
import app.restore.thirdparty.BackupDiscardedClickListener
import app.restore.thirdparty.RestoreBackupDeletedBindingFactory
import app.restore.thirdparty.ThirdPartyBackupDiscardedViewModel
import app.ui.binding.FragmentRestoreBackupDeletedBinding
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import com.welsarix.duomobile.ui.base.BaseViewBindingFragment

class ThirdPartyBackupDiscardedFragment :
    BaseViewBindingFragment<FragmentRestoreBackupDeletedBinding>(), ScreenTrackable {

    /** Read by the Java click listener on every click. */
    @JvmField
    val discardedViewModel: Lazy<ThirdPartyBackupDiscardedViewModel> = viewModels {
        // The initializer runs once, on the first read of value, and needs the fragment attached
        // to an activity because it calls requireActivity.
        viewModelFactory {
            initializer {
                ThirdPartyBackupDiscardedViewModel((requireActivity().application as DuoMobileApplication).appComponent.appNavigator)
            }
        }
    }

    override val presenter: ThirdPartyBackupDiscardedViewModel
        get() = discardedViewModel.value

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRestoreBackupDeletedBinding =
        { inflater, parent, attach -> RestoreBackupDeletedBindingFactory.INFLATER.invoke(inflater, parent, attach) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val content = binding!!.fragmentMessagingLayout
        content.titleView.text = getString(R.string.third_party_backup_discarded_title)
        val description = content.descView
        description.text = getString(R.string.third_party_backup_discarded_desc)
        description.visibility = View.VISIBLE
        content.illustrationView.setImageResource(R.drawable.ill_old_phone)

        content.actionButton.setText(R.string.third_party_backup_discarded_ok)
        // Index 0 is the main action button, and 1 and 2 are the two learn-more buttons.
        content.actionButton.setOnClickListener(BackupDiscardedClickListener(this, 0))
        binding!!.learnMoreAboutSetPwButton.setOnClickListener(BackupDiscardedClickListener(this, 1))
        binding!!.learnMoreReconnectButton.setOnClickListener(BackupDiscardedClickListener(this, 2))
    }

    override fun getScreenName(): AnalyticsLabel = ScreenLabel.THREE_P_TROUBLESHOOTING

    /**
     * Reading presenter creates the view model if it has not been made yet.
     */
    override fun getScreenTracker(): ScreenTracker = presenter

    override fun handleBackPressed() {
        presenter.onBackPressed()
    }

    companion object {
        /** No result is asked of this screen. */
        const val REQUEST_CODE = 0
    }
}
