package app.ui.support;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Holds a boolean flag, initially false, as a state flow. */
public final class BooleanStateHolder {
    public final MutableStateFlow enabledFlow;
    /**
     * Both fields hold the same flow, so a write through one is visible through the other.
     */
    public final MutableStateFlow enabledState;

    public BooleanStateHolder() {
        MutableStateFlow sf = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.enabledFlow = sf;
        this.enabledState = sf;
    }
}
