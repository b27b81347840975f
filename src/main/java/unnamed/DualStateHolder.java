/*
 * Transition state kept in two holders, both seeded with the constructor value: current is read
 * and written through first, and target is read from second.
 */
package unnamed;

public final class DualStateHolder extends TransitionStateBase {
    public final EventSink first;
    public final EventSink second;

    public DualStateHolder(final Object speed) {
        super(9);
        this.first = androidx.compose.runtime.d.i(speed);
        this.second = androidx.compose.runtime.d.i(speed);
    }

    @Override
    public final Object getCurrentState() {
        return ((MutableStateHolder) this.first).getValue();
    }

    @Override
    public final Object getTargetState() {
        return ((MutableStateHolder) this.second).getValue();
    }

    /**
     * Only first changes here, so on a holder built with 1f, setCurrentState(0.5f) leaves current
     * at 0.5f while target stays 1f.
     */
    @Override
    public final void setCurrentState(final Object speed) {
        ((MutableStateHolder) this.first).setValue(speed);
    }

    @Override
    public final void onConfigured(final TransitionHandle lifecycle) {
    }

    @Override
    public final void onRemoved() {
    }
}
