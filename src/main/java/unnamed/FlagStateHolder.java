/*
 * Scroll-style holder: applyDelta passes each delta to the supplied function and returns the
 * number it gives back, and runScroll starts a suspend task with the given priority and block.
 * isInProgress reads the first of three boolean states, all of which start false.
 */
package unnamed;

public final class FlagStateHolder implements ScrollableHolder {
    public final MutableValue expandedState;
    public final PriorityMutex mutatorMutex;
    public final FlagScrollConnection nestedScrollConnection;
    public final UnaryFunction onChanged;
    public final MutableValue pendingState;
    public final MutableValue visibleState;

    public FlagStateHolder(UnaryFunction function1) {
        this.onChanged = function1;
        this.nestedScrollConnection = new FlagScrollConnection(this);
        this.mutatorMutex = new PriorityMutex();
        Boolean bool = Boolean.FALSE;
        this.visibleState = androidx.compose.runtime.d.i(bool);
        this.expandedState = androidx.compose.runtime.d.i(bool);
        this.pendingState = androidx.compose.runtime.d.i(bool);
    }

    @Override // unnamed.ScrollableHolder
    public final boolean isInProgress() {
        return ((Boolean) ((SnapshotValue) this.visibleState).getValue()).booleanValue();
    }

    @Override // unnamed.ScrollableHolder
    public final Object runScroll(MutationPriority priority, BinaryFunction block, SuspendContinuation continuation) {
        Object d = CoroutineScopes.run(new SuspendTask2(this, priority, block, null, 11), continuation);
        // The suspension marker is passed back unchanged so the caller suspends; a finished run is
        // reported as VoidResult.INSTANCE instead of the task's own result.
        return d == SuspendState.COROUTINE_SUSPENDED ? d : VoidResult.INSTANCE;
    }

    @Override // unnamed.ScrollableHolder
    public final float applyDelta(float f) {
        return ((Number) this.onChanged.invoke(Float.valueOf(f))).floatValue();
    }
}
