/*
 * Mutable holder for a list viewport's positions, counts, offset and scroll state.
 */
package unnamed;

public final class ViewportInfo {

    public int firstVisible;
    public ScrollState scrollState;
    public int totalCount;
    public int offset;
    public int visibleCount;

    public ViewportInfo() {
    }
}
