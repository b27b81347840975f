/*
 * Hosts a Compose test screen for the wearable checks. onCreate builds a data provider and a
 * presenter from the application's component graph. The wear handler comes from a feature gate,
 * and the cache, preferences, clock and accounts repository come from the same graph. onCreateView
 * then returns a ComposeView that renders WearableContent with that presenter and its state. The
 * presenter must be set before the view is created, and the fragment lifecycle guarantees this
 * because onCreate runs before onCreateView.
 */
package com.welsarix.duomobile.wearable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import app.wear.WearFeatureGate
import app.wear.WearableManager
import com.welsarix.duomobile.DuoMobileApplication
import wearabledata.WearableTesterDataProvider
import weartest.WearableTesterPresenter
import weartest.WearableTesterUiState

class WearableTesterFragment : Fragment() {

    /**
     * Assigned in onCreate; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: WearableTesterPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application must be a DuoMobileApplication, or this cast throws.
        val graph = (requireContext().applicationContext as DuoMobileApplication).appComponent
        val dataProvider = WearableTesterDataProvider(
            context = requireContext(),
            wearableApi = (graph.`appService10$delegate`.value as WearFeatureGate).handler.value as WearableManager,
            wearableCache = graph.wearConnectionChecker,
            preferences = graph.sharedPreferences,
            clock = graph.clock
        )
        // Every check starts NOT_STARTED.
        presenter = WearableTesterPresenter(
            dataProvider = dataProvider,
            wearableTesterUiState = WearableTesterUiState(),
            actions = NotificationManagerCompat.from(requireContext()),
            config = graph.features.wear,
            repository = graph.accountsRepository,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built in code, so there is no layout inflation or binding to clear in
        // onDestroyView.
        return ComposeView(requireContext()).apply {
            // The state value passed in is read each time this content is composed.
            setContent {
                // The presenter's current state is what the screen starts from.
                WearableContent(
                    wearableTesterPresenter = presenter,
                    wearableTesterUiState = presenter.state.value
                )
            }
        }
    }
}
