/*
 * Base callback for a view drag helper: subclasses decide which child may be captured, clamp its
 * position on each axis and react to position, state and release events, while the optional hooks
 * default to no-ops and zero drag ranges. The static createChannel maps a requested capacity, flag
 * bits and an overflow policy to a buffer holder.
 */
package unnamed;

import android.view.View;

public abstract class DragCallback {

    public abstract void onViewDragStateChanged(int state);

    public abstract void onViewPositionChanged(View changedView, int left, int top);

    public void onViewCaptured(View capturedChild, int activePointerId) {}

    public abstract void onViewReleased(View releasedChild, float xvel, float yvel);

    public void onEdgeTouched(int edgeFlags, int pointerId) {}

    public void onDragEvent() {}

    public abstract boolean tryCaptureView(View child, int pointerId);

    public int getViewHorizontalDragRange(View child) {
        return 0;
    }

    public int getViewVerticalDragRange() {
        return 0;
    }

    public abstract int clampViewPositionHorizontal(View child, int left);

    public abstract int clampViewPositionVertical(View child, int top);

    public static final ReferenceHolder createChannel(int capacity, int flags, BufferOverflow overflow) {
        // Flag bit 1 forces zero capacity and bit 2 forces SUSPEND; for example capacity 5 with
        // flags 1 and a non-SUSPEND policy ends as BoundedReferenceHolder(1, policy).
        if ((flags & 1) != 0) {
            capacity = 0;
        }

        if ((flags & 2) != 0) {
            overflow = BufferOverflow.SUSPEND;
        }

        if (capacity != -2) {
            // -1 is the conflated capacity
            if (capacity != -1) {
                if (capacity != 0) {
                    if (capacity != Integer.MAX_VALUE) {
                        if (overflow == BufferOverflow.SUSPEND) {
                            return new ReferenceHolder(capacity);
                        }
                        return new BoundedReferenceHolder(capacity, overflow);
                    }
                    return new ReferenceHolder(Integer.MAX_VALUE);
                }
                // Zero capacity stays size 0 only with SUSPEND; any other policy gets a one-slot
                // bounded holder.
                if (overflow == BufferOverflow.SUSPEND) {
                    return new ReferenceHolder(0);
                }
                return new BoundedReferenceHolder(1, overflow);
            }
            if (overflow == BufferOverflow.SUSPEND) {
                return new BoundedReferenceHolder(1, BufferOverflow.DROP_OLDEST);
            }
            DebugLog.throwIllegalArgumentMessage("CONFLATED capacity cannot be used with non-default onBufferOverflow");
            return null;
        }

        // Capacity -2 takes the configured default size when suspending, otherwise a one-slot
        // bounded holder with the given policy.
        if (overflow == BufferOverflow.SUSPEND) {
            Object initial = ReferenceHolder.INITIAL;
            CapacityConfig.INSTANCE.getClass();
            return new ReferenceHolder(CapacityDefaults.defaultCapacity);
        }
        return new BoundedReferenceHolder(1, overflow);
    }
}
