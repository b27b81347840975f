/*
 * Shows an alert dialog that explains that a passcode could not be generated. The dialog's message
 * comes from a string resource whose links keep working but are drawn without an underline.
 * onCreateDialog styles the link spans and builds the dialog. onResume then makes the links
 * clickable on the message view that showing the dialog created.
 */
package com.welsarix.duomobile.ui.account_list

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import com.welsarix.duomobile.R
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class PasscodeGenerationFailureDialogFragment : DialogFragment() {

    override fun onResume() {
        super.onResume()

        // Make the link in the dialog message clickable
        val messageTextView = dialog!!.findViewById<View>(android.R.id.message) as TextView
        // Without a LinkMovementMethod, taps on the URLSpans in the message do nothing.
        messageTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // getText keeps the resource's styled spans, including the URLSpans that are looked for
        // below; getString would remove them.
        val rawMessageCharSequence: CharSequence =
            resources.getText(R.string.no_passcode_dialog_description)
        val messageWithUnderlineLinks =
            SpannableString.valueOf(rawMessageCharSequence)

        val spans =
            messageWithUnderlineLinks.getSpans(0, messageWithUnderlineLinks.length, URLSpan::class.java)
        for (span in spans) {
            // Span that draws the link text without an underline
            val newSpan = object : UnderlineSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
            // The added span covers the same range as the link and has no flags, while the URLSpan
            // stays in place and keeps handling taps.
            messageWithUnderlineLinks.setSpan(
                newSpan,
                messageWithUnderlineLinks.getSpanStart(span),
                messageWithUnderlineLinks.getSpanEnd(span),
                0
            )
        }

        // Build dialog
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.no_passcode_dialog_title)
        builder.setMessage(messageWithUnderlineLinks)
        // The listener is empty because AlertDialog dismisses itself when a button is tapped.
        builder.setPositiveButton(R.string.close) { dialog: DialogInterface?, id: Int -> }

        return builder.create()
    }
}
