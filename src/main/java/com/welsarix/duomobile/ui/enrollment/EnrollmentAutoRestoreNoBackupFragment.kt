/*
 * Shows a Compose prompt for auto restore. One action opens the system privacy settings through
 * openAutoRestoreSettings, and the other asks the user to confirm skipping, using dialog text
 * about system backup. Both actions are given the same DelegatingTracker, which is also the screen
 * tracker and handles back.
 */
package com.welsarix.duomobile.ui.enrollment

import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import com.welsarix.duomobile.ui.base.BackHandlingFragment
import unnamed.DelegatingTracker

/**
 * This uses the same view model class as EnrollmentAutoRestoreNoPasscodeFragment. Android backup
 * is off, and auto restore needs it: continue opens the backup settings.
 */
class EnrollmentAutoRestoreNoBackupFragment : BackHandlingFragment(), ScreenTrackable {
    /**
     * The view model is scoped to this fragment, so it outlives configuration changes and is
     * cleared only when the fragment is finally destroyed.
     */
    private val viewModelLazy = viewModels<DelegatingTracker>()

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            // The two lambdas are built here but run only when the prompt calls them, and each
            // reads presenter at that moment.
            AutoRestorePrompt(
                R.string.enrollment_autorestore_no_backup_prompt_title,
                R.string.enrollment_autorestore_no_backup_prompt_body,
                R.string.backup_adoption_skip,
                { openAutoRestoreSettings(presenter, Settings.ACTION_PRIVACY_SETTINGS) },
                {
                    // The no-passcode screen calls this same helper with its own screen-lock title
                    // and message in place of this system-backup pair.
                    confirmAutoRestoreSkip(
                        presenter,
                        R.string.disable_auto_restore_system_backup_dialog_title,
                        R.string.disable_auto_restore_system_backup_dialog_msg
                    )
                },
            )
        }
        return view
    }

    override fun getScreenName(): AnalyticsLabel = ScreenLabel.AUTO_RESTORE_ENABLE_BACKUP

    /**
     * Returns presenter, so the tracker and the presenter are one DelegatingTracker instance.
     */
    override fun getScreenTracker(): ScreenTracker = presenter

    /**
     * The override narrows the type to the tracking view model, so callers get the concrete
     * class without a cast.
     */
    override val presenter: DelegatingTracker
        get() = viewModelLazy.value

    override fun handleBackPressed() {
        presenter.onBackPressed()
    }
}
