package com.welsarix.duomobile.ui.restore

import com.welsarix.duomobile.R
import unnamed.DisableThirdPartyRestoreButtonListener
import unnamed.TrackedDialogFragment
import unnamed.we
import unnamed.x94

/**
 * Tracked as "confirm.delete.3pr.backup", with "disable" and "cancel" as the button names.
 */
internal class DisableThirdPartyRestoreDialogFragment : TrackedDialogFragment("confirm.delete.3pr.backup", "disable", "cancel") {
    override fun buildDialog(builder: x94): we {
        builder.t(R.string.delete_third_party_backup_dialog_title)
        builder.o(R.string.delete_third_party_backup_dialog_desc)
        // Both buttons use DisableThirdPartyRestoreButtonListener and differ only in the second
        // argument: 0 for the first button, 1 for the second.
        builder.q(R.string.delete_third_party_backup_dialog_confirm_button, DisableThirdPartyRestoreButtonListener(this, 0))
        builder.p(R.string.delete_third_party_backup_dialog_cancel_button, DisableThirdPartyRestoreButtonListener(this, 1))
        return builder.i()
    }
}
