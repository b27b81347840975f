/*
 * Defines a message dialog whose title and message are the step-up auth incorrect-number-of-digits
 * strings, passed to the shared base dialog.
 */
package com.welsarix.duomobile.ui.step_up_auth.dialog

import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.push.dialog.BaseMessageDialogFragment

class IncorrectStepUpCodeNumDigitsDialog : BaseMessageDialogFragment(title = R.string.step_up_auth_incorrect_num_digits_title, message = R.string.step_up_auth_incorrect_num_digits_desc)
