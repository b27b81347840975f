package com.welsarix.duomobile.wearable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import composition.CompositionStrategies
import composeutil.setComposeContent
import di.ComponentGraph
import wearabledata.WearableTesterDataProvider
import weartest.WearableTesterPresenter
import weartest.WearableTesterUiState

class WearableTesterFragment : Fragment() {

    /**
     * Set in onCreate, which runs before onCreateView, so the composable always sees it
     * initialized.
     */
    private lateinit var presenter: WearableTesterPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is attached by onCreate, so requireContext() cannot throw here.
        val dataProvider = WearableTesterDataProvider(
            context = requireContext(),
            wearableApi = ComponentGraph.forFragment(this).component.network().wearableApi,
            wearableCache = ComponentGraph.forFragment(this).component.network().wearableCache,
            preferences = ComponentGraph.forFragment(this).component.preferences(),
            clock = ComponentGraph.forFragment(this).component.clock()
        )
        // uiState.value must hold a WearableTesterUiState, or this cast throws ClassCastException.
        presenter = WearableTesterPresenter(
            dataProvider = dataProvider,
            wearableTesterUiState = ComponentGraph.forContext(requireContext()).uiState.value as WearableTesterUiState,
            actions = ComponentGraph.forContext(requireContext()).actions(),
            config = ComponentGraph.forContext(requireContext()).component.logging().config,
            repository = ComponentGraph.forContext(requireContext()).repository(),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setComposeContent(CompositionStrategies.Default) {
                // uiState.value is read again here, so it can differ from the presenter's copy if
                // the value changed.
                WearableContent(
                    wearableTesterPresenter = presenter,
                    wearableTesterUiState = ComponentGraph.forContext(requireContext()).uiState.value as WearableTesterUiState
                )
            }
        }
    }
}
