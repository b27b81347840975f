package unnamed;

public final class ToggleStateHolder extends EventData {
    public final boolean defaultValue;
    public final Repository enabledFlow;
    public final MutableStateCell enabledState;
    public final MutableValue state;
    public final Repository visibleFlow;
    public final MutableStateCell visibleState;
    public final Repository loadingFlow;
    public final MutableStateCell loadingState;

    public ToggleStateHolder(PreferenceValue state, boolean z) {
        state.getClass();
        this.state = state;
        this.defaultValue = z;
        // Enabled starts as the inverse of the stored value. It is false only when that value is
        // exactly TRUE, so null or FALSE starts enabled.
        MutableStateCell enabledCell = StateCells.create(!Objects2.areEqual(state.getValue(), Boolean.TRUE));
        this.enabledState = enabledCell;
        this.enabledFlow = new Repository(enabledCell);
        Boolean initial = Boolean.FALSE;
        MutableStateCell visibleCell = StateCells.create(initial);
        this.visibleState = visibleCell;
        this.visibleFlow = new Repository(visibleCell);
        MutableStateCell loadingCell = StateCells.create(initial);
        this.loadingState = loadingCell;
        this.loadingFlow = new Repository(loadingCell);
    }

    /**
     * Stores !isOn, mirrors isOn into enabled, and sets loading when isOn differs from
     * defaultValue. Example: default false, isOn true gives stored FALSE and loading true.
     */
    public final void applyToggle(boolean isOn) {
        this.state.setValue(Boolean.valueOf(!isOn));
        this.enabledState.updateState(null, Boolean.valueOf(isOn));
        this.loadingState.updateState(null, Boolean.valueOf(isOn != this.defaultValue));
    }
}
