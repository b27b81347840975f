package com.welsarix.duomobile.ui.push.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/** A push dialog with a fixed title and message and an OK button. */
open class BaseMessageDialogFragment(
    @StringRes val title: Int,
    @StringRes val message: Int,
) : DismissibleDialogFragment(0, null) {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
