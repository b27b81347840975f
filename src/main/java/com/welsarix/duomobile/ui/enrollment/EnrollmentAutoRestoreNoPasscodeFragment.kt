package com.welsarix.duomobile.ui.enrollment

import android.provider.Settings
import app.labels.AnalyticsLabel
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel

/**
 * The phone has no screen lock, and auto restore needs one: continue opens the security
 * settings.
 */
class EnrollmentAutoRestoreNoPasscodeFragment : AutoRestorePromptFragment(
    R.string.enrollment_autorestore_no_passcode_prompt_title,
    R.string.enrollment_autorestore_no_passcode_prompt_body,
    R.string.enrollment_autorestore_no_passcode_disable_screen_lock_button,
    R.string.disable_auto_restore_screen_lock_dialog_title,
    R.string.disable_auto_restore_screen_lock_dialog_msg,
    Settings.ACTION_SECURITY_SETTINGS,
) {
    override fun getScreenName(): AnalyticsLabel = ScreenLabel.AUTO_RESTORE_ENABLE_PASSCODE
}
