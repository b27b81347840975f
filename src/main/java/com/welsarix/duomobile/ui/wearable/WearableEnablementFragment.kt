/*
 * Hosts a Compose screen for setting up a watch, driven by a view model that the fragment builds
 * lazily from the application's dependency graph. The same view model instance serves as the
 * screen tracker and receives back presses, so analytics, back handling and UI state all go
 * through one object. Because the model is scoped to the fragment through viewModels, it survives
 * view recreation, and onCreateView only wraps it in a new ComposeView.
 */
package com.welsarix.duomobile.ui.wearable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel
import app.wear.WearFeatureGate
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import unnamed.WearSetupViewModel

/** Sets up Duo on a Wear OS watch (from the menu's wearable entry). */
class WearableEnablementFragment : Fragment(), ScreenTrackable {
    /**
     * The view model is both the screen state and its tracker.
     */
    override fun getScreenTracker(): ScreenTracker = viewModel.value

    override fun getScreenName(): AnalyticsLabel = ScreenLabel.WEARABLE_ENABLEMENT

    override fun handleBackPressed() {
        viewModel.value.onBackPressed()
    }

    /**
     * The factory runs on the first read of value, and requireContext throws if the fragment is
     * not yet attached. The first read, from onCreateView, getScreenTracker or handleBackPressed,
     * must therefore come after attachment.
     */
    private val viewModel: Lazy<WearSetupViewModel> = viewModels {
        viewModelFactory {
            initializer {
                // The cast requires the application object to be a DuoMobileApplication; any other
                // Application subclass makes it throw ClassCastException.
                val graph = (requireContext().applicationContext as DuoMobileApplication).appComponent
                WearSetupViewModel(
                    graph.wearConnectionChecker,
                    graph.`appService10$delegate`.value as WearFeatureGate,
                    graph.appNavigator,
                    graph.accountsRepository,
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        // findNavController is called inside the content lambda, so it is looked up during
        // composition, when the view is already part of the fragment.
        view.setContent { WearSetupRoute(viewModel.value, findNavController()) }
        return view
    }

}
