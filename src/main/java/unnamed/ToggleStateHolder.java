/*
 * ViewModel for a switch backed by a Setting that stores the inverse of the switch, so a stored
 * TRUE means off. It exposes three read-only StateFlows: the switch state, the
 * disable-confirmation dialog and the restart-required dialog. Turning the switch off waits for
 * onDisableDialogConfirmed, and only then does applyToggle write the setting.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import app.prefs.Setting;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ToggleStateHolder extends ViewModel {
    public final boolean defaultValue;
    public final StateFlow enabledFlow;
    public final MutableStateFlow enabledState;
    public final Setting state;
    public final StateFlow disableDialogVisibleFlow;
    public final MutableStateFlow visibleState;
    public final StateFlow restartRequiredDialogVisibleFlow;
    public final MutableStateFlow loadingState;

    public ToggleStateHolder(Setting state, boolean z) {
        state.getClass();
        this.state = state;
        this.defaultValue = z;
        // Only a stored exact TRUE starts the switch off; FALSE or null start it on.
        MutableStateFlow enabledCell = StateFlowKt.MutableStateFlow(!Intrinsics.areEqual(state.getValue(), Boolean.TRUE));
        this.enabledState = enabledCell;
        this.enabledFlow = FlowKt.asStateFlow(enabledCell);
        Boolean initial = Boolean.FALSE;
        MutableStateFlow visibleCell = StateFlowKt.MutableStateFlow(initial);
        this.visibleState = visibleCell;
        this.disableDialogVisibleFlow = FlowKt.asStateFlow(visibleCell);
        MutableStateFlow loadingCell = StateFlowKt.MutableStateFlow(initial);
        this.loadingState = loadingCell;
        this.restartRequiredDialogVisibleFlow = FlowKt.asStateFlow(loadingCell);
    }

    /**
     * Stores the inverse of isOn, publishes isOn, and shows the restart dialog only when isOn
     * differs from defaultValue. Example: with defaultValue true, applyToggle(false) stores TRUE
     * and shows the dialog, and a later applyToggle(true) hides it.
     */
    public final void applyToggle(boolean isOn) {
        this.state.setValue(Boolean.valueOf(!isOn));
        this.enabledState.setValue(Boolean.valueOf(isOn));
        this.loadingState.setValue(Boolean.valueOf(isOn != this.defaultValue));
    }

    /**
     * Turning the switch off first asks for confirmation; turning it on applies at once.
     */
    public final void onCaPinningEnabledChange(boolean isOn) {
        if (!isOn) {
            // Only the dialog is shown; the setting and enabledState are unchanged until
            // confirmation.
            this.visibleState.setValue(Boolean.TRUE);
        } else {
            applyToggle(true);
        }
    }

    public final void onDisableDialogDismissed() {
        // Dismissing without confirming leaves the setting and enabledState as they were.
        this.visibleState.setValue(Boolean.FALSE);
    }

    public final void onDisableDialogConfirmed() {
        // The dialog is hidden before the change is applied.
        this.visibleState.setValue(Boolean.FALSE);
        applyToggle(false);
    }

    public final void onRestartRequiredDialogDismissed() {
        // Hides the restart dialog without touching the stored setting.
        this.loadingState.setValue(Boolean.FALSE);
    }
}
