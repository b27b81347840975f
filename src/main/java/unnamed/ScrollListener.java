/*
 * Base for scroll callbacks on a RecyclerView. Subclasses must handle onScrolled with the
 * horizontal and vertical deltas, while onScrollStateChanged is optional.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollListener {
    public abstract void onScrolled(RecyclerView recyclerView, int dx, int dy);

    /** Does nothing unless overridden. */
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }
}
