package com.welsarix.duomobile.ui.push.dialog

import com.welsarix.duomobile.R

/**
 * A dialog fragment that informs users on the Smart Lock feature.
 */
class SmartLockInfoDialogFragment :
        BaseMessageDialogFragment(
            R.string.smart_lock_dialog_title,
            R.string.smart_lock_dialog_message)
