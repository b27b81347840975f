package unnamed;

import android.graphics.Rect;

/**
 * Reads a snapshot holder's bounds at construction and then releases the holder. The released
 * holder is still kept in a field.
 */
public final class SnapshotBounds {
    public final SnapshotHolder holder;
    public final Rect bounds;

    public SnapshotBounds(SnapshotHolder snapshotHolder) {
        this.holder = snapshotHolder;
        this.bounds = snapshotHolder.getBounds();
        snapshotHolder.release();
    }
}
