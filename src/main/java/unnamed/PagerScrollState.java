/*
 * A mutable holder for a RecyclerView with its position, offset, a flag and a state value; it has
 * no behavior of its own.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class PagerScrollState {
    public RecyclerView recyclerView;
    public int position;
    public int offset;
    public boolean flag;
    public int state;
}
