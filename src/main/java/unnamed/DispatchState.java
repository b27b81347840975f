/*
 * Holds per-subscriber dispatch state bound to a DispatchOwner. dispatch forwards to the owner
 * while it is bound, and release detaches it after marking the owner released and emptying its
 * queue. Once owner is null, isActive returns false and dispatch returns IGNORED.
 */
package unnamed;

public final class DispatchState {
    public DispatchOwner owner;
    public SuspendFunction2 callback;
    public PendingQueue pending;
    public BufferStore buffer;
    public SourceLocation cancelable;
    public int flags;
    public int counter;

    public DispatchState(DispatchOwner owner) {
        this.owner = owner;
    }

    public final boolean isActive() {
        if (owner == null) return false;
        // The state is active only while it is still bound and cancelable reports a location.
        if (cancelable != null && cancelable.hasLocation()) return true;
        return false;
    }

    public final DispatchResult dispatch(Object o) {
        if (owner == null) return DispatchResult.IGNORED;
        DispatchResult res = owner.dispatchTo(this, o);
        // A null result from the owner becomes IGNORED, so callers never receive null.
        return res != null ? res : DispatchResult.IGNORED;
    }

    public final void release() {
        if (owner != null) {
            owner.released = true;
            owner.queue.clear();
        }
        owner = null;
        pending = null;
        buffer = null;
        callback = null;
    }

    public final void setPaused(boolean val) {
        // Bit 32 of flags holds the paused state, and the other bits are kept unchanged.
        this.flags = val ? flags | 32 : flags & ~32;
    }
}
