/*
 * Observer entry tied to a host lifecycle. It counts as active only while the host is at least
 * STARTED. On each lifecycle event it either removes its listener from the LiveDataHolder, once
 * the host is DESTROYED, or reports its active flag to activeStateChanged.
 */
package unnamed;

public final class LifecycleBoundObserver extends ObserverEntry implements LifecycleEventListener {
    public final LiveDataHolder wrapper;
    public final LifecycleHost lifecycleOwner;

    public LifecycleBoundObserver(LiveDataHolder liveDataHolder, LifecycleHost lifecycleOwner, ValueListener valueListener) {
        super(liveDataHolder, valueListener);
        this.wrapper = liveDataHolder;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void removeFromLifecycle() {
        // Detaches this observer from the host lifecycle's listeners.
        this.lifecycleOwner.getHostLifecycle().removeListener(this);
    }

    @Override
    public final void onStateChanged(LifecycleHost source, LifecycleEvent event) {
        LifecycleState currentState = this.lifecycleOwner.getHostLifecycle().currentState;
        // When the host is destroyed, the listener is removed from the holder and no active state
        // is reported.
        if (currentState == LifecycleState.DESTROYED) {
            this.wrapper.removeValueListener(listener);
            return;
        }
        LifecycleState currentState2 = null;
        // The loop repeats until the state read after a report equals the one read before it, so a
        // state change made during activeStateChanged is reported too. For example, if the host
        // moves from STARTED to CREATED inside the call, a second call reports false.
        while (currentState2 != currentState) {
            activeStateChanged(isActiveState());
            currentState2 = currentState;
            currentState = this.lifecycleOwner.getHostLifecycle().currentState;
        }
    }

    @Override
    public final boolean isAttachedTo(LifecycleHost owner) {
        // Matches by identity, so only the same host instance counts.
        return this.lifecycleOwner == owner;
    }

    @Override
    public final boolean isActiveState() {
        // Enum compareTo uses declaration order, so STARTED and every state declared after it
        // count as active.
        return this.lifecycleOwner.getHostLifecycle().currentState.compareTo(LifecycleState.STARTED) >= 0;
    }
}
