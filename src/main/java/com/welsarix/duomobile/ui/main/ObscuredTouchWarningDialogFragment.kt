package com.welsarix.duomobile.ui.main

import android.app.Dialog
import android.os.Bundle

import com.welsarix.duomobile.R

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Shown when a touch arrives through an obscuring window. It has only an OK button, which sets no
 * click handler of its own.
 */
class ObscuredTouchWarningDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.obscured_touch_warning_title)
            setMessage(R.string.obscured_touch_warning_message)
            setPositiveButton(R.string.dialog_OK, null)
        }.create()
    }
}
