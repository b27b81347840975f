/*
 * Chooses between two step screens from the permitted flag: the permission step, whose image and
 * button label switch once the prompt was shown, and the adapter step. The callbacks passed in do
 * the prompting, the settings trip and the recheck, and the secondary button of both steps calls
 * exitFlow.
 */
package com.welsarix.duomobile.ui.offline_scan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.enrollment.EnrollmentButton
import com.welsarix.duomobile.ui.enrollment.Illustration
import com.welsarix.duomobile.ui.enrollment.StepScreen

/**
 * Asks for what the offline scan still lacks: first the Bluetooth permissions (from the app
 * settings once the system prompt was already shown), then turning Bluetooth on. The state is read
 * again on every resume, since the user comes back from the system prompts and the settings.
 */
@Composable
fun BluetoothEnablementScreen(
    onEnableBluetooth: () -> Unit,
    onNeedsPermission: () -> Unit,
    onRecheck: () -> Unit,
    hasPermissions: () -> Boolean,
    promptedForPermission: () -> Boolean,
    exitFlow: () -> Unit,
) {
    // Seeded from the callbacks on first composition so the right step shows at once;
    // recompositions keep these values, and only a resume reads the callbacks again.
    var permitted by remember { mutableStateOf(hasPermissions()) }
    var prompted by remember { mutableStateOf(promptedForPermission()) }
    // Keyed on Unit, so recomposition doesn't restart it; onRecheck runs after the local flags are
    // refreshed.
    LifecycleResumeEffect(Unit) {
        permitted = hasPermissions()
        prompted = promptedForPermission()
        onRecheck()
        onPauseOrDispose { }
    }
    if (!permitted) {
        StepScreen(
            title = stringResource(R.string.bluetooth_one_time_permission_title),
            description = stringResource(R.string.bluetooth_one_time_permission_body),
            image = { Illustration(if (prompted) R.drawable.ill_bluetooth_setting else R.drawable.ill_bluetooth_verified_push_code) },
        ) {
            // Both labels call onNeedsPermission; whether the system prompt or the app settings
            // opens is up to the caller.
            EnrollmentButton(
                stringResource(if (prompted) R.string.bluetooth_update_later_settings_button_label else R.string.bluetooth_one_time_permission_continue),
                onNeedsPermission,
            )
            EnrollmentButton(stringResource(R.string.fix_later), exitFlow, primary = false)
        }
    } else {
        StepScreen(
            title = stringResource(R.string.bluetooth_adapter_enablement_title),
            description = stringResource(R.string.bluetooth_adapter_enablement_body),
            image = { Illustration(R.drawable.ill_bluetooth_setting) },
        ) {
            EnrollmentButton(stringResource(R.string.bluetooth_one_time_permission_continue), onEnableBluetooth)
            EnrollmentButton(stringResource(R.string.fix_later), exitFlow, primary = false)
        }
    }
}
