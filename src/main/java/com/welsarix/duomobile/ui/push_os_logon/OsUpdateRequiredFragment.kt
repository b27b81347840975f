/*
 * Fragment whose view is a Compose screen telling the user that an OS update is required. Its
 * single button runs an injected finish command, which by default finishes the host activity. The
 * composition is disposed along with the view tree's lifecycle, so it lives with the fragment's
 * view rather than with the fragment.
 */
package com.welsarix.duomobile.ui.push_os_logon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.welsarix.duomobile.R
import androidx.compose.ui.platform.ViewCompositionStrategy

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. When the
 * system recreates the fragment that way, the default finish behavior is used.
 */
class OsUpdateRequiredFragment(
    private val finishContainerFlowCommand: (Fragment) -> Unit = { fragment ->
        fragment.requireActivity().finish()
    }
) : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposing with the view tree lifecycle releases the composition when the fragment's
            // view is destroyed, even if the fragment stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Layout(
                    screenContentStringId = R.string.os_update_required,
                    headerStringId = R.string.update_required,
                    image = R.drawable.standard_empty_state,
                ) {
                    ButtonWithText(
                        modifier = Modifier.padding(vertical = 8.dp),
                        stringId = R.string.exit_to_home_screen,
                        onClickListener = { finishContainerFlowCommand(this@OsUpdateRequiredFragment) }
                    )
                }
            }
        }
    }
}
