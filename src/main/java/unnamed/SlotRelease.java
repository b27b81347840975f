/*
 * Drops one reference to a layout slot when closed. close decrements the slot's count while
 * holding the owner's lock, and when the count reaches zero with a dispose pending, it asks the
 * owner to dispose the slot.
 */
package unnamed;

public final class SlotRelease implements AutoCloseable {
    public final LayoutSlot slot;
    public final LayoutOwner owner;
    public boolean closed;

    public SlotRelease(LayoutOwner owner, LayoutSlot slot) {
        this.owner = owner;
        this.slot = slot;
    }

    @Override
    public final void close() {
        // The closed flag makes repeated close calls do nothing, so each instance releases only
        // one reference; the flag is set before the lock is taken.
        if (!this.closed) {
            this.closed = true;
            LayoutOwner owner = this.owner;
            synchronized (owner.lock) {
                LayoutSlot slot = this.slot;
                if (--slot.refCount == 0 && slot.disposePending) {
                    owner.dispose(slot);
                }
            }
        }
    }
}
