/*
 * Acts as the start screen of the push navigation graph. When its navigation arguments carry push
 * data, it waits for the shared view model's state and passes that state to the host activity, if
 * the activity implements PushStartHost.
 */
package com.welsarix.duomobile.ui.push

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.welsarix.duomobile.R
import core.app.main.ui.push.PushStartHost
import core.app.main.ui.push.PushStartNavArgs
import core.app.main.ui.push.PushStartViewModel
import core.app.main.ui.push.PushStartViewModelFactory
import kotlinx.coroutines.launch

class PushStartDestinationFragment : Fragment() {
    private val navArgs by navArgs<PushStartNavArgs>()

    // Share a ViewModel instance with the parent navigation graph
    private val viewModel by navGraphViewModels<PushStartViewModel>(R.id.push_navigation) {
        // The factory takes this fragment as its argument, but the instance lives as long as the
        // push_navigation graph.
        PushStartViewModelFactory(this)
    }

    companion object {
        /**
         * Gives Java callers access to the lazily read navigation arguments.
         */
        @JvmStatic
        fun getNavArgs(fragment: PushStartDestinationFragment) = fragment.navArgs
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Without push data, no state is awaited and the host is never called.
        if (navArgs.pushData != null) {
            // The coroutine is tied to this fragment's lifecycle, so it is cancelled if the
            // fragment is destroyed before the state arrives.
            lifecycleScope.launch {
                viewModel
                    .state
                    .await()
                    .also { (activity as? PushStartHost)?.handleState(it) }
            }
        }
    }
}
