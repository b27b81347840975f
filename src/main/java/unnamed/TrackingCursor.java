/*
 * Pairs a fresh text buffer with an index that starts at -1 and a dirty flag.
 */
package unnamed;

public final class TrackingCursor {
    public final TextBuffer buffer;
    public int index;
    public boolean dirty;

    public TrackingCursor() {
        this.buffer = new TextBuffer();
        this.index = -1;
    }
}
