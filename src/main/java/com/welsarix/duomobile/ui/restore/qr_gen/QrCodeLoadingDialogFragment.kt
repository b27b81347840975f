/*
 * Draws a progress dialog with Compose. onCreate turns off cancelling before any view exists.
 * onCreateView returns a ComposeView that lays out a spinner and a message in a white, padded row.
 */
package com.welsarix.duomobile.ui.restore.qr_gen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.DialogFragment
import com.welsarix.duomobile.R

/**
 * Shown while the instant-restore QR code is made; the QR code's view model closes it. It cannot
 * be cancelled.
 */
class QrCodeLoadingDialogFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With isCancelable false, back presses and taps outside do not dismiss the dialog, so
        // only code that dismisses the fragment can close it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        // Disposing the composition when the view tree's lifecycle is destroyed ties it to this
        // fragment's view and not to window detachment.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            Row(
                Modifier.background(Color.White).padding(24.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // ProgressBar is a platform view wrapped with AndroidView at 40 dp, and with its
                // default style it spins indeterminately.
                AndroidView(factory = { ProgressBar(it) }, modifier = Modifier.size(40.dp))
                BasicText(stringResource(R.string.duo_restore_ir_loading_qr_code_message), style = TextStyle(fontSize = 16.sp))
            }
        }
        return view
    }
}
