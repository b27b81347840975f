package com.welsarix.duomobile.ui.enrollment

import android.provider.Settings
import app.labels.AnalyticsLabel
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel

/**
 * Android backup is off, and auto restore needs it: continue opens the backup settings.
 */
class EnrollmentAutoRestoreNoBackupFragment : AutoRestorePromptFragment(
    R.string.enrollment_autorestore_no_backup_prompt_title,
    R.string.enrollment_autorestore_no_backup_prompt_body,
    R.string.backup_adoption_skip,
    R.string.disable_auto_restore_system_backup_dialog_title,
    R.string.disable_auto_restore_system_backup_dialog_msg,
    Settings.ACTION_PRIVACY_SETTINGS,
) {
    override fun getScreenName(): AnalyticsLabel = ScreenLabel.AUTO_RESTORE_ENABLE_BACKUP
}
