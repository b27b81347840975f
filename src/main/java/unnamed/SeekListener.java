/*
 * Turns scrub gestures into updates on the held qo8. A start maps the handle offset to a drag
 * origin n and sets a cursor in q. Each move adds to the drag and reports a new one-cell range
 * through manager.c when the cell changes. Finishing or stopping clears both q and r. onCancel and
 * onScrubDown do nothing.
 */
package unnamed;

public final class SeekListener implements SeekCallback {
    public final qo8 viewModel;

    public SeekListener(qo8 manager) {
        this.viewModel = manager;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onScrubDown() {
    }

    @Override
    public final void onScrubFinish() {
        qo8 manager = this.viewModel;
        ((MutableStateHolder) manager.q).setValue(null);
        ((MutableStateHolder) manager.r).setValue(null);
    }

    @Override
    public final void onScrubStart(long j) {
        qo8 manager = this.viewModel;
        long handleOffset = TimeUtils.pack(manager.k(true));
        PlayerHandle handle = manager.d_2;
        if (handle == null) {
            return;
        }
        FrameMapper value = handle.getFrameMapper();
        if (value != null) {
            long mapToSource = value.mapToSource(handleOffset);
            manager.n = mapToSource;
            ((MutableStateHolder) manager.r).setValue(new fz5(mapToSource));
            // p restarts at zero so that later moves build up from this new origin n.
            manager.p = 0L;
            ((MutableStateHolder) manager.q).setValue(CursorPosition.Cursor);
            manager.s(false);
        }
    }

    @Override
    public final void onScrubStop() {
        qo8 manager = this.viewModel;
        ((MutableStateHolder) manager.q).setValue(null);
        ((MutableStateHolder) manager.r).setValue(null);
    }

    @Override
    public final void onScrubMove(long j) {
        qo8 manager = this.viewModel;
        // p gathers the deltas of every move since the start, and fz5.e combines it with origin n
        // to give dragPosition.
        manager.p = fz5.e(manager.p, j);
        long dragPosition = fz5.e(manager.n, manager.p);
        PlayerHandle handle = manager.d_2;
        if (handle == null) {
            return;
        }
        FrameMapper value = handle.getFrameMapper();
        if (value != null) {
            ((MutableStateHolder) manager.r).setValue(new fz5(dragPosition));
            int cellIndex = manager.b.c(value.toCellIndex(manager.i().a, true));
            long range = IntUtils.pack(cellIndex, cellIndex);
            // A range equal to manager.m().b returns early, so haptics and manager.c fire only
            // when the dragged-to cell changes.
            if (TimeStamp.isSame(range, manager.m().b)) {
                return;
            }
            PlayerHandle current = manager.d_2;
            // Haptic feedback only when there is no handle or its state allows it
            if (current == null || (Boolean) ((MutableStateHolder) current.hapticsState).getValue()) {
                Haptics haptics = manager.j;
                if (haptics != null) {
                    haptics.perform(9);
                }
            }
            manager.c.invoke(qo8.e(manager.m().a, range));
            // v keeps the most recently reported range.
            manager.v = new TimeStamp(range);
        }
    }
}
