/*
 * Synchronized pool of slots that counts how many are handed out and can mirror that count into a
 * shared counter. acquire creates the array on first use and doubles it when full. It then scans
 * round-robin from the saved position, creating slots as needed, until one accepts allocation.
 * release frees a slot, resumes the continuations it returns and decrements the count. Counter
 * updates and resumes run outside the lock.
 */
package unnamed;

import java.util.Arrays;

import kotlin.coroutines.Continuation;

public abstract class ObjectPool {
    /**
     * Entries are created lazily and the array only grows, doubling each time.
     */
    public PoolSlot[] slots;
    public int size;
    /**
     * Position where the next acquire starts its scan.
     */
    public int index;
    /**
     * Null until getShared is first called.
     */
    public SubscriptionCounter shared;

    public final PoolSlot acquire() {
        PoolSlot slot;
        SubscriptionCounter shared;
        synchronized (this) {
            PoolSlot[] slots = this.slots;
            if (slots == null) {
                slots = createArray();
                this.slots = slots;
            } else if (this.size >= slots.length) {
                Object[] objectsCopyOf = Arrays.copyOf(slots, slots.length * 2);
                this.slots = (PoolSlot[]) objectsCopyOf;
                slots = (PoolSlot[]) objectsCopyOf;
            }
            int index = this.index;
            // Scan round-robin from the last position until a slot accepts this pool
            do {
                slot = slots[index];
                if (slot == null) {
                    slot = createItem();
                    slots[index] = slot;
                }
                index++;
                if (index >= slots.length) {
                    index = 0;
                }
            } while (!slot.allocate(this));
            // The next acquire resumes scanning just after the slot taken here.
            this.index = index;
            this.size++;
            shared = this.shared;
        }
        // The counter read under the lock is updated after the lock is released.
        if (shared != null) {
            shared.increment(1);
        }
        return slot;
    }

    public abstract PoolSlot createItem();

    public abstract PoolSlot[] createArray();

    public final void release(PoolSlot slot) {
        SubscriptionCounter shared;
        Continuation[] continuations;
        synchronized (this) {
            int remaining = --this.size;
            shared = this.shared;
            // When the last slot is released, scanning restarts at position 0.
            if (remaining == 0) {
                this.index = 0;
            }
            slot.getClass();
            // free returns the continuations to resume; they are resumed after the lock is
            // released, and null entries are skipped.
            continuations = slot.free(this);
        }
        for (Continuation continuation : continuations) {
            if (continuation != null) {
                continuation.resumeWith(UnitValue.INSTANCE);
            }
        }
        if (shared != null) {
            shared.increment(-1);
        }
    }

    public final SubscriptionCounter getShared() {
        SubscriptionCounter shared;
        synchronized (this) {
            shared = this.shared;
            if (shared == null) {
                int size = this.size;
                // The new counter is seeded with the current size so later acquire and release
                // calls keep it in step.
                shared = new SubscriptionCounter(1, Integer.MAX_VALUE, OverflowPolicy.DROP_OLDEST);
                shared.setCount(size);
                this.shared = shared;
            }
        }
        return shared;
    }
}
