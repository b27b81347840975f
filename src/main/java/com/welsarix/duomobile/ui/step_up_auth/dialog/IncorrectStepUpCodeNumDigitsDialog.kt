package com.welsarix.duomobile.ui.step_up_auth.dialog

import com.welsarix.duomobile.R
import unnamed.MessageDialog

/**
 * A message-only dialog whose title and body both come from string resources.
 */
class IncorrectStepUpCodeNumDigitsDialog : MessageDialog(title = R.string.step_up_auth_incorrect_num_digits_title, desc = R.string.step_up_auth_incorrect_num_digits_desc)
