/*
 * Feeds drag gestures into a set of drag callbacks, fetching the layout coordinates on each event.
 * A scroll records the offset and updates the callbacks' drag target. Updates add each delta to a
 * pending offset and fold it into the accumulated offset only when tryDrag accepts it. Drag end
 * and cancel both run the cancel action. Updates, end and cancel act only while the slop gate
 * passes.
 */
package unnamed;

/** @noinspection ALL */
public final class ScrollDragListener implements DragObserver {
    public final PositionSupplier positionSupplier;
    public final DragCallbacks dragCallbacks;
    public final long slopThreshold;
    /**
     * Last offset the callbacks accepted, or the offset set by the latest scroll.
     */
    public long accumulatedOffset;
    /**
     * Deltas received since the last accepted drag, not yet applied.
     */
    public long pendingOffset;

    public ScrollDragListener(PositionSupplier positionSupplier, DragCallbacks dragCallbacks, long slopPx) {
        this.positionSupplier = positionSupplier;
        this.dragCallbacks = dragCallbacks;
        this.slopThreshold = slopPx;
        this.accumulatedOffset = 0L;
        this.pendingOffset = 0L;
    }

    @Override
    public final void onScroll(long offset) {
        LayoutCoordinates coords = (LayoutCoordinates) positionSupplier.invoke();
        DragCallbacks drag = dragCallbacks;
        // With no coordinates, the target is not updated, but the pending offset can still be
        // cleared below.
        if (coords != null) {
            if (!coords.isAttached()) {
                return;
            }
            AdjustMode adjustMode = AdjustModes.priorityOne;
            DragTarget target = drag.dragTarget;
            if (target != null) {
                target.update(Boolean.TRUE, coords, new PackedOffset(offset), adjustMode);
            }
            accumulatedOffset = offset;
        }
        // Clearing pending deltas here means a new gesture does not inherit leftovers from an
        // earlier one.
        if (DragGate.isWithinSlop(drag, slopThreshold)) {
            pendingOffset = 0L;
        }
    }

    @Override
    public final void onDragStart() {
    }

    @Override
    public final void onDragUpdate(long delta) {
        LayoutCoordinates coords = (LayoutCoordinates) positionSupplier.invoke();
        if (coords != null) {
            if (!coords.isAttached()) {
                return;
            }
            DragCallbacks drag = dragCallbacks;
            if (!DragGate.isWithinSlop(drag, slopThreshold)) {
                return;
            }
            // A refused drag keeps its delta pending, so the next update retries with the sum. For
            // example, if delta d1 is refused, the next update with d2 requests accumulated + d1 +
            // d2.
            pendingOffset = PackedOffset.plus(pendingOffset, delta);
            long newOffset = PackedOffset.plus(accumulatedOffset, pendingOffset);
            boolean handled = drag.tryDrag(coords, newOffset, accumulatedOffset, AdjustModes.priorityOne, true);
            if (handled) {
                accumulatedOffset = newOffset;
                pendingOffset = 0L;
            }
        }
    }

    @Override
    public final void onDragStop() {
    }

    /**
     * Ending a drag has the same effect as cancelling it: the optional cancel action runs when the
     * slop gate passes.
     */
    @Override
    public final void onDragEnd() {
        DragCallbacks drag = dragCallbacks;
        if (DragGate.isWithinSlop(drag, slopThreshold)) {
            CancelAction ca = drag.onCancel;
            if (ca != null) {
                ca.invoke();
            }
        }
    }

    @Override
    public final void onCancel() {
        DragCallbacks drag = dragCallbacks;
        if (DragGate.isWithinSlop(drag, slopThreshold)) {
            CancelAction ca = drag.onCancel;
            if (ca != null) {
                ca.invoke();
            }
        }
    }
}
