/*
 * Shows the CA pinning setting as a Compose screen inside a fragment. The fragment builds a
 * ToggleStateHolder over a stored boolean preference. CaPinningSettings collects the holder's
 * three flows as state and passes their values, with the holder's callbacks, to CaPinningDialogs.
 * CaPinningDialogs draws the list with the switch and, while their flags are set, the confirm and
 * restart dialogs. User actions reach the holder only through those callbacks, and the screen
 * redraws whenever the flows emit.
 */
package com.welsarix.duomobile.ui.ca_pinning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.prefs.BooleanSetting
import app.prefs.SettingKey
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R
import unnamed.ToggleStateHolder

class CaPinningFragment : Fragment() {
    /** Pinning is on by default; the stored setting is TRUE once it was turned off. */
    val viewmodel: ToggleStateHolder by viewModels {
        viewModelFactory {
            // Runs only when the view model is first requested for this fragment, so the
            // preference wrapper is built from the application component once per view model.
            initializer {
                val component = (requireActivity().application as DuoMobileApplication).appComponent
                ToggleStateHolder(BooleanSetting(SettingKey.DISABLE_CA_PINNING, component.sharedPreferences, false, false), true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        // The viewmodel delegate is resolved only when this content is first composed, after the
        // fragment is attached.
        view.setContent { CaPinningSettings(viewmodel) }
        return view
    }
}

/** The CA pinning switch and its two dialogs, driven by [toggleStateHolder]. */
@Composable
fun CaPinningSettings(toggleStateHolder: ToggleStateHolder) {
    // Each collectAsState stays subscribed while this function is in composition, and every new
    // emission recomposes it with the new value.
    val enabled = toggleStateHolder.enabledFlow.collectAsState().value as Boolean
    val disableDialogVisible = toggleStateHolder.disableDialogVisibleFlow.collectAsState().value as Boolean
    val restartRequiredDialogVisible = toggleStateHolder.restartRequiredDialogVisibleFlow.collectAsState().value as Boolean
    // Only plain values and method references are passed down, so CaPinningDialogs does not depend
    // on the holder and can be driven by fixed inputs.
    CaPinningDialogs(
        enabled,
        disableDialogVisible,
        restartRequiredDialogVisible,
        toggleStateHolder::onCaPinningEnabledChange,
        toggleStateHolder::onDisableDialogDismissed,
        toggleStateHolder::onDisableDialogConfirmed,
        toggleStateHolder::onRestartRequiredDialogDismissed,
    )
}

/**
 * A list with the features caption and the pinning switch; turning it off first asks for
 * confirmation, and a change from the default asks for a restart.
 */
@Composable
fun CaPinningDialogs(
    enabled: Boolean,
    disableDialogVisible: Boolean,
    restartRequiredDialogVisible: Boolean,
    onToggle: (Boolean) -> Unit,
    onDisableDismissed: () -> Unit,
    onDisableConfirmed: () -> Unit,
    onRestartDismissed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The list fills the screen over the background colour, with horizontal padding of spacing_2
    // and spacing_1 between items.
    LazyColumn(
        modifier
            .fillMaxSize()
            .background(colorResource(R.color.background))
            .padding(horizontal = dimensionResource(R.dimen.spacing_2)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_1)),
    ) {
        item {
            BodyText(
                stringResource(R.string.ca_pinning_section_features),
                Modifier.padding(top = dimensionResource(R.dimen.spacing_2)),
            )
        }
        item {
            SwitchRow(stringResource(R.string.ca_pinning_enabled_title), enabled, onToggle)
        }
    }
    // Dismissing and confirming go to separate callbacks, so the holder receives them as two
    // different events.
    if (disableDialogVisible) {
        TextDialog(
            stringResource(R.string.ca_pinning_disable_dialog_title),
            stringResource(R.string.ca_pinning_disable_dialog_body),
            stringResource(R.string.ca_pinning_disable_dialog_confirm),
            stringResource(R.string.cancel),
            onDisableDismissed,
            onDisableConfirmed,
        )
    }
    // This dialog has no second button label and passes onRestartDismissed for both callbacks, so
    // OK and any other dismissal act the same. The two flags are independent, so both dialogs can
    // be shown at once if both are true.
    if (restartRequiredDialogVisible) {
        TextDialog(
            stringResource(R.string.dialog_analytics_app_restart_title),
            stringResource(R.string.dialog_analytics_app_restart_body),
            stringResource(R.string.dialog_OK),
            null,
            onRestartDismissed,
            onRestartDismissed,
        )
    }
}
