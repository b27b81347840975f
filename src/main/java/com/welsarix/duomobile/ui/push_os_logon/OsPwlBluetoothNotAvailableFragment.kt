package com.welsarix.duomobile.ui.push_os_logon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.welsarix.duomobile.R
import unnamed.ContainerFlowCompleter

/**
 * Tells that a passwordless OS logon push can't be answered on a device without Bluetooth (the
 * approval screen has already reported it to the server); OK ends the push flow.
 */
class OsPwlBluetoothNotAvailableFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is built in code, with no layout inflation, and its content is bound to this
        // fragment.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Layout(
                    screenContentStringId = R.string.bluetooth_not_available_desc,
                    headerStringId = R.string.bluetooth_not_available_title,
                    image = R.drawable.standard_empty_state,
                ) {
                    ButtonWithText(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                        stringId = R.string.dialog_OK,
                        onClickListener = { ContainerFlowCompleter().complete(this@OsPwlBluetoothNotAvailableFragment) }
                    )
                }
            }
        }
    }
}
