/*
 * A debug screen for feature flags. The fragment builds an OverridesViewModel from the app
 * component's feature repository and from the FeatureImpl values read by reflection from the
 * features object, then shows it in a ComposeView. OverridesScreen lays out one block per entry of
 * viewModel.overrides. Each block collects that entry's state flows for the evaluated value, the
 * remote value, whether an override is set, and the override value. Its checkbox and switch call
 * setOverride and clearOverride on that same entry, so the UI and the stored override stay tied to
 * one FeatureOverrideState per flag.
 */
package com.welsarix.duomobile.ui.feature_config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.di.FeatureFlags
import app.di.FeatureImpl
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.ca_pinning.BodyText
import com.welsarix.duomobile.ui.ca_pinning.CheckBox
import com.welsarix.duomobile.ui.ca_pinning.HeadingText
import com.welsarix.duomobile.ui.ca_pinning.ToggleSwitch
import unnamed.FeatureOverrideState
import unnamed.OverridesViewModel

class OverridesFragment : Fragment() {
    /**
     * Resolved on first access, not at construction. Lists every FeatureImpl field of the app's
     * feature flags.
     */
    val viewModel: OverridesViewModel by viewModels {
        viewModelFactory {
            initializer {
                val component = (requireActivity().application as DuoMobileApplication).appComponent
                val flags = component.features
                // mapNotNull with a safe cast drops every field whose value is null or not a
                // FeatureImpl, so only flag objects reach the view model.
                val features = FeatureFlags::class.java.declaredFields.mapNotNull { it.get(flags) as? FeatureImpl }
                OverridesViewModel(component.featureRepository, features)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        // The composition follows the fragment's view lifecycle.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // The view model is first read when this content composes, not when the view is created.
        view.setContent { OverridesScreen(viewModel) }
        return view
    }
}

/** One block per feature flag, separated by dividers. */
@Composable
fun OverridesScreen(viewModel: OverridesViewModel) {
    LazyColumn(
        Modifier
            .fillMaxSize()
            .background(colorResource(R.color.background))
            .padding(horizontal = dimensionResource(R.dimen.spacing_2)),
    ) {
        // Each entry is followed by its own thin divider, so the last flag also ends with one.
        items(viewModel.overrides) { state ->
            DebugOverrideContent(state)
            Spacer(
                Modifier.fillMaxWidth()
                    .height(dimensionResource(R.dimen.thin_border))
                    .background(colorResource(R.color.divider))
            )
        }
    }
}

/**
 * One flag: its name, the evaluated value with the override-set box, and the remote value with the
 * override switch (usable only while an override is set).
 */
@Composable
fun DebugOverrideContent(state: FeatureOverrideState) {
    // Both override values are read once here and passed to both rows, so the checkbox and the
    // switch render from the same snapshot.
    val overrideSet = state.isOverrideSet.collectAsState().value
    val overrideValue = state.overrideValue.collectAsState().value
    Column(Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.spacing_1))) {
        HeadingText(state.flag.name)
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            BodyText("Evaluated: " + if (state.evaluated.collectAsState().value) "On" else "Off")
            // Passing overrideValue lets the checkbox set an override without changing the value
            // the switch already shows.
            OverrideSetRow(overrideValue, overrideSet, state::setOverride, state::clearOverride)
        }
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            BodyText("Remote: " + if (state.remote.collectAsState().value) "On" else "Off")
            OverrideToggleRow(overrideValue, overrideSet, state::setOverride)
        }
    }
}

/** "Override:" and a switch that writes the override; disabled while no override is set. */
@Composable
fun OverrideToggleRow(overrideValue: Boolean, overrideSet: Boolean, onToggle: (Boolean) -> Unit) {
    Row(
        Modifier.padding(end = dimensionResource(R.dimen.spacing_1)),
        Arrangement.spacedBy(dimensionResource(R.dimen.spacing_1)),
        Alignment.CenterVertically,
    ) {
        BodyText("Override:")
        // With no override set, the switch still shows overrideValue but cannot be toggled; once
        // enabled, each toggle goes straight to setOverride with the new value.
        ToggleSwitch(overrideValue, onToggle, enabled = overrideSet)
    }
}

/** A box that sets the override (from the switch's value) or clears it. */
@Composable
fun OverrideSetRow(overrideValue: Boolean, overrideSet: Boolean, onToggle: (Boolean) -> Unit, onClear: () -> Unit) {
    Row(
        Modifier.padding(end = dimensionResource(R.dimen.spacing_1)),
        Arrangement.spacedBy(dimensionResource(R.dimen.spacing_1)),
        Alignment.CenterVertically,
    ) {
        // Checking calls onToggle(overrideValue), so a switch showing On sets the override to
        // true; unchecking calls onClear and disables the switch in the other row.
        CheckBox(overrideSet, { checked -> if (checked) onToggle(overrideValue) else onClear() })
        BodyText("Override Set")
    }
}
