/*
 * Coalesces consecutive list-change notifications into single insert, remove or change calls for a
 * wrapped callback. Each insert, remove or change either widens the pending range kept in state,
 * start, count and payload, or flushes that range and starts a new one. A move always flushes
 * first and then passes straight through, so the order of events is kept. The caller must call
 * flush after the last event, or the final batched range never reaches the delegate.
 */
package unnamed;

public final class BatchingListUpdater implements ListChangeCallback {

    /**
     * Kind of the pending batch: STATE_NONE when nothing is pending, otherwise the add, remove or
     * change constant. start, count and payload only mean something while this is not STATE_NONE.
     */
    public int state = 0;
    public int start = -1;
    public int count = -1;
    public Object payload = null;
    public final ListChangeCallback delegate;

    public BatchingListUpdater(ListChangeCallback listUpdateCallback) {
        this.delegate = listUpdateCallback;
    }

    // Sends the pending batched update, if any, to the delegate.
    public final void flush() {
        // With nothing pending this does nothing, so flush can be called any number of times.
        if (this.state != STATE_NONE) {
            switch (state) {
                case STATE_ADD:
                    this.delegate.onInserted(start, count);
                    break;
                case STATE_REMOVE:
                    this.delegate.onRemoved(start, count);
                    break;
                case STATE_CHANGE:
                    this.delegate.onChanged(start, count, payload);
                    break;
            }
            // Drops the reference to the flushed payload and marks the batch empty, so the next
            // event always starts a fresh range.
            this.payload = null;
            this.state = STATE_NONE;
        }
    }

    @Override
    public final void onInserted(int position, int count) {
        // An insert merges when its position lies inside or directly after the pending range, ends
        // included. Example: pending start 5 count 3, insert at 8 count 2 gives start 5 count 5.
        if (this.state == STATE_ADD && position >= this.start && position <= this.start +
                this.count) {
            this.count += count;
            this.start = Math.min(position, this.start);
            return;
        }
        flush();
        this.start = position;
        this.count = count;
        this.state = STATE_ADD;
    }

    @Override
    public final void onRemoved(int position, int count) {
        // A remove merges when its own span [position, position+count] covers the pending start,
        // as with repeated removals at or just before one index. Example: pending start 5 count 2,
        // remove at 4 count 1 gives start 4 count 3.
        if (this.state == STATE_REMOVE && this.start >= position && this.start <= position +
                count) {
            this.count += count;
            this.start = position;
            return;
        }
        flush();
        this.start = position;
        this.count = count;
        this.state = STATE_REMOVE;
    }

    @Override
    public final void onMoved(int fromPosition, int toPosition) {
        flush();
        this.delegate.onMoved(fromPosition, toPosition);
    }

    @Override
    public final void onChanged(int position, int count, Object payload) {
        // A change merges only when the ranges overlap or touch and the payload is the same
        // reference, compared with == rather than equals.
        if (this.state == STATE_CHANGE && position <= this.start + this.count &&
                position + count >= this.start && this.payload == payload) {
            // The old start is saved because start is overwritten before the old end is computed.
            // Example: pending 10 count 5, change at 13 count 5 gives start 10, count max(15, 18)
            // - 10 = 8.
            int saveStart = this.start;
            this.start = Math.min(position, start);
            this.count = Math.max(saveStart + this.count, position + count) -
                    this.start;
            return;
        }
        flush();
        this.start = position;
        this.count = count;
        this.payload = payload;
        this.state = STATE_CHANGE;
    }

    private static final int STATE_NONE = 0;
    private static final int STATE_ADD = 1;
    private static final int STATE_REMOVE = 2;
    private static final int STATE_CHANGE = 3;
}
