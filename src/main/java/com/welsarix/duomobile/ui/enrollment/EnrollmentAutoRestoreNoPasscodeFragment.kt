/*
 * Shows a Compose prompt for auto restore that matches the no-backup screen, with different
 * strings and a different settings action. One action opens the system security settings through
 * openAutoRestoreSettings, and the other asks the user to confirm skipping, using dialog text
 * about the screen lock. Both actions are given the DelegatingTracker, which is also the screen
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
 * This shares the view model class with EnrollmentAutoRestoreNoBackupFragment. The phone has no
 * screen lock, and auto restore needs one: continue opens the security settings.
 */
class EnrollmentAutoRestoreNoPasscodeFragment : BackHandlingFragment(), ScreenTrackable {
    /**
     * The view model is scoped to this fragment, so it outlives configuration changes and is
     * created on first access.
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
            // Both lambdas are built here but run only when the prompt calls them, and each reads
            // presenter at that moment. The third string is this screen's own button label, in the
            // slot where the no-backup screen passes its skip label.
            AutoRestorePrompt(
                R.string.enrollment_autorestore_no_passcode_prompt_title,
                R.string.enrollment_autorestore_no_passcode_prompt_body,
                R.string.enrollment_autorestore_no_passcode_disable_screen_lock_button,
                { openAutoRestoreSettings(presenter, Settings.ACTION_SECURITY_SETTINGS) },
                {
                    // This reuses the helper that the no-backup screen calls and only swaps in the
                    // screen-lock title and message.
                    confirmAutoRestoreSkip(
                        presenter,
                        R.string.disable_auto_restore_screen_lock_dialog_title,
                        R.string.disable_auto_restore_screen_lock_dialog_msg
                    )
                },
            )
        }
        return view
    }

    override fun getScreenName(): AnalyticsLabel = ScreenLabel.AUTO_RESTORE_ENABLE_PASSCODE

    /**
     * Returns presenter, so tracking and the screen's actions go through one DelegatingTracker
     * instance.
     */
    override fun getScreenTracker(): ScreenTracker = presenter

    /**
     * The override narrows the type to the tracking view model, so callers need no cast.
     */
    override val presenter: DelegatingTracker
        get() = viewModelLazy.value

    override fun handleBackPressed() {
        presenter.onBackPressed()
    }
}
